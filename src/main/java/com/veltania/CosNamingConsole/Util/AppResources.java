/*
 * Holds the English texts of the console as key and value pairs in a list resource bundle; the
 * keys match those that ClientWindow and ErrorWindow look up.
 */
package com.veltania.CosNamingConsole.Util;

import java.util.ListResourceBundle;

/**
  * The texts of the naming console.
  */
public final class AppResources extends ListResourceBundle {
    /**
     * Each row pairs a key with its text. The usage text lists the command-line options, and
     * TableIdKey to TimeKey label the table columns. The Trim keys word a prompt shown when a name
     * has spaces at its start or end.
     */
    private static final Object[][] contents_ = {
        { "UsageKey",
          "Usage:\n" +
          "java com.veltania.CosNamingConsole.Main [options]\n" +
          "\n" +
          "Options:\n" +
          "-h, --help          Show this message.\n" +
          "-v, --version       Show the version number.\n" +
          "-n, --no-updates    Don't show changes made by other clients\n" +
          "                    until a refresh.\n" +
          "-f, --file FILE     Read the naming service's reference from the\n" +
          "                    first line of FILE.\n" +
          "\n" +
          "Without -f, the naming service is the initial reference NameService,\n" +
          "for example: -ORBInitRef NameService=corbaloc::HOST:PORT/NameService" },
        { "TitleKey",          "Naming Console" },
        { "ErrorTitleKey",     "Naming Console: Errors" },
        { "ViewKey",           "View" },
        { "RefreshKey",        "Refresh" },
        { "DetailsKey",        "Show Details" },
        { "UnsortedKey",       "Unsorted" },
        { "AscendingKey",      "Sort Ascending" },
        { "DescendingKey",     "Sort Descending" },
        { "TableIdKey",        "Id" },
        { "TableKindKey",      "Kind" },
        { "TableTimeKey",      "Modified" },
        { "Trim1Key",          "The name has spaces at its start or end." },
        { "Trim2Key",          "Remove them?" },
        { "TrimTitleKey",      "Rename" }
    };

    /**
     * ListResourceBundle reads this array to build its lookup; the same array is returned on every
     * call.
     */
    protected Object[][] getContents() {
        return contents_;
    }
}
