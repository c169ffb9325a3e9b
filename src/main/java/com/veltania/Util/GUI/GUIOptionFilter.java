package com.veltania.Util.GUI;

import com.veltania.Util.Option;
import com.veltania.Util.OptionException;

import java.util.Vector;

/**
  * Takes the options of a GUI program out of its arguments.
  */
public class GUIOptionFilter {
    private Vector options_ = new Vector();

    public void addOption(Option option) {
        options_.addElement(option);
    }

    /**
      * Marks each option found in args as defined and returns the
      * arguments that are not options. An unknown option, or one
      * without its value, throws OptionException.
      */
    public String[] parse(String[] args) throws OptionException {
        Vector rest = new Vector();
        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("-") || args[i].length() == 1) {
                rest.addElement(args[i]);
                continue;
            }
            Option option = null;
            for (int j = 0; j < options_.size() && option == null; j++)
                if (((Option) options_.elementAt(j)).matches(args[i]))
                    option = (Option) options_.elementAt(j);
            if (option == null)
                throw new OptionException("unknown option `" + args[i] + "'");
            if (!option.takesValue())
                option.define(null);
            else if (i + 1 < args.length)
                option.define(args[++i]);
            else
                throw new OptionException("argument expected for `" + args[i] + "'");
        }
        String[] result = new String[rest.size()];
        rest.copyInto(result);
        return result;
    }
}
