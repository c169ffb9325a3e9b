/*
 * Holds either a naming context or a plain object reference, tagged by an int discriminator. The
 * setters nc and obj store the value and set the tag to 1 or 0. The getters throw BAD_OPERATION
 * unless a setter has run and the tag matches the one asked for.
 */
package com.veltania.CosNaming.OBNamingContextPackage;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NamingContext;

final public class BindingUnion implements IDLEntity {

    static boolean checkDiscriminator(int current, int expected) {
        return current == expected;
    }
    
    boolean initialized_     = false;
    Object    value_;
    int       discriminator_;

    public BindingType discriminator() {
        if (!initialized_)
            throw new BAD_OPERATION();
        // A tag of 1 yields BindingType.ncontext, which BindingInfo tests to choose between nc()
        // and obj().
        return BindingType.from_int(discriminator_);
    }

    public NamingContext nc() {
        if (!initialized_)
            throw new BAD_OPERATION();
        if (!checkDiscriminator(discriminator_, 1))
            throw new BAD_OPERATION();
        // Only nc(NamingContext) sets tag 1, so the cast sees values stored through it.
        return (NamingContext) value_;
    }

    public void nc(NamingContext n) {
        initialized_   = true;
        discriminator_ = 1;
        value_         = n;
    }

    public org.omg.CORBA.Object obj() {
        if (!initialized_)
            throw new BAD_OPERATION();
        if (!checkDiscriminator(discriminator_, 0))
            throw new BAD_OPERATION();
        return (org.omg.CORBA.Object) value_;
    }

    public void obj(org.omg.CORBA.Object o) {
        initialized_   = true;
        discriminator_ = 0;
        value_         = o;
    }
}
