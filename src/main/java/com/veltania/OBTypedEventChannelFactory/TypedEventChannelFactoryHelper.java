/*
 * Turns a generic CORBA object reference into a TypedEventChannelFactory. A reference that already
 * implements the interface is cast and returned. Any other reference is checked with _is_a and
 * then wrapped in a new stub that uses the same delegate.
 */
package com.veltania.OBTypedEventChannelFactory;

public final class TypedEventChannelFactoryHelper
{

    public static String
    id()
    {
        return "IDL:com.veltania/OBTypedEventChannelFactory/TypedEventChannelFactory:1.0";
    }

    public static TypedEventChannelFactory
    narrow(org.omg.CORBA.Object val)
    {
        // A null reference narrows to null instead of failing.
        if (val != null)
        {
            try
            {
                return (TypedEventChannelFactory) val;
            }
            catch (ClassCastException ex)
            {
                // Asks the object, possibly over the network, whether it supports the typed
                // factory repository id. A refusal ends in BAD_PARAM.
                if (val._is_a(id()))
                {
                    _TypedEventChannelFactoryStub _ob_stub;
                    org.omg.CORBA.portable.ObjectImpl _ob_impl;

                    _ob_stub = new _TypedEventChannelFactoryStub();
                    _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
                    // Sharing the delegate sends calls on the stub to the same target object.
                    _ob_stub._set_delegate(_ob_impl._get_delegate());
                    return _ob_stub;
                }
                else
                {
                    throw new org.omg.CORBA.BAD_PARAM();
                }
            }
        }

        return null;
    }

}
