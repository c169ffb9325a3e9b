package com.veltania.CosNamingConsole.Util;

import com.veltania.CosNamingConsole.BindingInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
  * Sorts BindingInfos by id, then by kind.
  */
public final class Sorter implements Comparator {
    public static final int UNSORTED   = 0,
                            ASCENDING  = 1,
                            DESCENDING = 2;

    private int sortingMode_ = UNSORTED;

    public void setSortingMode(int sortingMode) {
        sortingMode_ = sortingMode;
    }

    /**
      * Sorts the elements from index lo to index hi (both included) of a
      * Vector of BindingInfos. In the UNSORTED mode the order is left as
      * it is.
      */
    public void sort(Vector v, int lo, int hi) {
        if (sortingMode_ != UNSORTED && lo < hi)
            Collections.sort(v.subList(lo, hi + 1), this);
    }

    public int compare(Object o1, Object o2) {
        BindingInfo info1 = (BindingInfo) o1;
        BindingInfo info2 = (BindingInfo) o2;
        int result = info1.getID().compareTo(info2.getID());
        if (result == 0)
            result = info1.getKind().compareTo(info2.getKind());
        return sortingMode_ == DESCENDING ? -result : result;
    }
}
