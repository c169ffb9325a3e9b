/*
 * Serves a fixed array of bindings to callers in order, keeping the next position in next_.
 * next_one hands out one binding, and next_n hands out up to how_many bindings. destroy removes
 * the servant from its POA.
 */
package com.veltania.CosNaming;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingIteratorPOA;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;

/**
 * The bindings that a list call did not return at once.
 */
final class BindingIterator_impl extends BindingIteratorPOA {

    BindingIterator_impl(Binding[] bindings) {
        bindings_ = bindings;
    }

    public synchronized boolean next_one(BindingHolder b) {
        // When the bindings are used up, the holder still gets a binding with an empty name, since
        // an out value is marshalled even when false is returned.
        if (next_ == bindings_.length) {
            b.value = new Binding(new NameComponent[0], BindingType.nobject);
            return false;
        }
        b.value = bindings_[next_++];
        return true;
    }

    public synchronized boolean next_n(int how_many, BindingListHolder bl) {
        if (how_many == 0)
            throw new BAD_PARAM();
        // how_many is unsigned
        int count = (int)Math.min(how_many & 0xffffffffL, bindings_.length - next_);
        bl.value = new Binding[count];
        System.arraycopy(bindings_, next_, bl.value, 0, count);
        next_ += count;
        // Once no bindings remain, an empty array is returned together with false.
        return count > 0;
    }

    public void destroy() {
        try {
            // Deactivates this servant through its own POA and object id.
            _poa().deactivate_object(_object_id());
        } catch (UserException ex) {
            // Should never get here
            throw new RuntimeException(ex.toString());
        }
    }

    /**
     * next_ starts at 0 and only grows, never past bindings_.length.
     */
    private Binding[] bindings_;
    private int next_;
}
/*          end class BindingIterator_impl */
