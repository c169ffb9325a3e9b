// Stand-in for the 002/003 parts' ORB logger, written for this project: information
// goes to standard output, errors, warnings and traces to standard error.
package com.veltania.OB;

public class Logger_impl extends org.omg.CORBA.LocalObject implements Logger
{
    public void info(String msg)
    {
        System.out.println(msg);
    }

    public void error(String msg)
    {
        System.err.println("error: " + msg);
    }

    public void warning(String msg)
    {
        System.err.println("warning: " + msg);
    }

    public void trace(String category, String msg)
    {
        System.err.println("[ " + category + ": " + msg + " ]");
    }
}
