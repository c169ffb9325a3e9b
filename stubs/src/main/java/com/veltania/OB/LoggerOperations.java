// Stand-in for the 002/003 parts' ORB logger interface, written for this project.
package com.veltania.OB;

public interface LoggerOperations
{
    void info(String msg);

    void error(String msg);

    void warning(String msg);

    void trace(String category, String msg);
}
