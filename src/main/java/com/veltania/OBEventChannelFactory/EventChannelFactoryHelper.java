/*
 * Turns a generic CORBA object reference into an EventChannelFactory. A reference that already
 * implements the interface is returned as it is. Any other reference is checked with _is_a and
 * then wrapped in a stub that shares its delegate.
 */
package com.veltania.OBEventChannelFactory;

public final class EventChannelFactoryHelper
{

    public static String
    id()
    {
        return "IDL:com.veltania/OBEventChannelFactory/EventChannelFactory:1.0";
    }

    public static EventChannelFactory
    narrow(org.omg.CORBA.Object val)
    {
        // A null reference narrows to null instead of failing.
        if (val != null)
        {
            try
            {
                return (EventChannelFactory) val;
            }
            catch (ClassCastException ex)
            {
                // Asks the object, possibly over the network, whether it supports this repository
                // id. A refusal ends in BAD_PARAM.
                if (val._is_a(id()))
                {
                    _EventChannelFactoryStub _ob_stub;
                    org.omg.CORBA.portable.ObjectImpl _ob_impl;

                    _ob_stub = new _EventChannelFactoryStub();
                    _ob_impl = (org.omg.CORBA.portable.ObjectImpl)val;
                    // Sharing the delegate sends calls on the new stub to the same target object.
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
