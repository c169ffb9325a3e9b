package com.veltania.CosNamingConsole.Util;

import com.veltania.CosNaming.OBNamingContextHelper;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;

import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
  * Helpers for reading bindings from a naming context.
  */
public final class BindingUtil {
    /**
      * Returns the binding's name as "id.kind", or "id" when the kind
      * is empty.
      */
    public static String getFullName(ExtendedBinding binding) {
        NameComponent name = binding.binding_name[0];
        if (name.kind.length() == 0)
            return name.id;
        return name.id + "." + name.kind;
    }

    /**
      * Returns the time, given in milliseconds, as date and time text.
      */
    public static String getTime(long time) {
        return DateFormat.getDateTimeInstance().format(new Date(time));
    }

    /**
      * Returns the bindings of the context, with their times. A system
      * exception (for example when the context is gone) is thrown on.
      */
    public static ExtendedBinding[] getBindingsFromContext(NamingContext nc) {
        return OBNamingContextHelper.narrow(nc).list_extended();
    }

    /**
      * Returns the bindings of the context that are bound to contexts, as
      * a Vector of ExtendedBindings.
      */
    public static Vector getContextsFromContext(NamingContext nc) {
        ExtendedBinding[] bindings = getBindingsFromContext(nc);
        Vector v = new Vector();
        for (int i = 0; i < bindings.length; i++)
            if (bindings[i].bound_obj.discriminator() == BindingType.ncontext)
                v.addElement(bindings[i]);
        return v;
    }

    /**
      * Resolves the name in the context and returns it as a context, or
      * null if it can't be resolved or is no context.
      */
    public static NamingContext getContextByName(NamingContext nc,
                                                 NameComponent[] name) {
        try {
            return NamingContextHelper.narrow(nc.resolve(name));
        }
        catch (UserException e) {
        }
        catch (SystemException e) {
        }
        return null;
    }
}
