/*
 * Server-side skeleton for a CORBA naming context. The ORB passes each incoming request to
 * _invoke. _invoke finds the operation name in a sorted table by binary search and passes the
 * request to a private unmarshalling method. Each of those methods reads its arguments from the
 * request stream, calls the matching abstract operation that a subclass implements, and builds a
 * reply from the handler. Methods whose operation declares user exceptions catch them and write
 * them into an exception reply instead. _all_interfaces reports the repository IDs of this
 * servant, and the two _this overloads narrow its object reference to OBNamingContext.
 */
package com.veltania.CosNaming;

import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBindingListHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosNaming.BindingIteratorHelper;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHelper;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameHelper;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExtPackage.AddressHelper;
import org.omg.CosNaming.NamingContextExtPackage.StringNameHelper;
import org.omg.CosNaming.NamingContextExtPackage.URLStringHelper;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Left abstract so that a subclass supplies every OBNamingContextOperations method. This class
 * only converts between the request and reply streams and those Java calls.
 */
public abstract class OBNamingContextPOA extends Servant
		implements InvokeHandler, OBNamingContextOperations {

	@Override
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return _ob_ids_;
	}

	@Override
	public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler) {
		// Kept in ascending String.compareTo order, because the binary search below depends on it.
		// Each position equals a case number in the switch. A new operation must go in at its
		// sorted place, and every case after it must be renumbered. A name that is a prefix sorts
		// first, so "bind" comes before "bind_context".
		String[] operationNames = { "add_listener", "bind", "bind_context", "bind_new_context", "callbacks_active",
				"destroy", "list", "list_extended", "new_context", "rebind", "rebind_context", "remove_listener",
				"rename", "resolve", "resolve_str", "to_name", "to_string", "to_url", "unbind" };

		// Searches the half-open range from left up to but not including right. Writing mid as
		// left plus half the distance keeps the sum from overflowing. Tracing "resolve" with 19
		// names: mid 9 is "rebind", which is lower, so left becomes 10. Mid 14 is "resolve_str",
		// which is higher, so right becomes 14. Mid 12 is "rename", which is lower, so left
		// becomes 13. Mid 13 matches, giving index 13.
		int left = 0;
		int right = operationNames.length;
		int index = -1;

		while (left < right) {
			int mid = left + (right - left) / 2;
			int cmp = operationNames[mid].compareTo(operation);
			if (cmp == 0) {
				index = mid;
				break;
			} else if (cmp > 0) {
				right = mid;
			} else {
				left = mid + 1;
			}
		}

		// The second search runs only when the exact name was not found and it starts with an
		// underscore. For example, "_unbind" becomes "unbind" and resolves to index 18. A name
		// found on the first pass is never stripped.
		if (index == -1 && operation.charAt(0) == '_') {
			// If not found, try to strip off underscore and search again
			left = 0;
			right = operationNames.length;
			String strippedOperation = operation.substring(1);

			while (left < right) {
				int mid = left + (right - left) / 2;
				int cmp = operationNames[mid].compareTo(strippedOperation);
				if (cmp == 0) {
					index = mid;
					break;
				} else if (cmp > 0) {
					right = mid;
				} else {
					left = mid + 1;
				}
			}
		}

		// An index of -1, meaning not found by either search, matches no case and drops through to
		// the throw below.
		switch (index) {
		case 0:
			return _OB_op_add_listener(in, handler);
		case 1:
			return _OB_op_bind(in, handler);
		case 2:
			return _OB_op_bind_context(in, handler);
		case 3:
			return _OB_op_bind_new_context(in, handler);
		case 4:
			return _OB_op_callbacks_active(in, handler);
		case 5:
			return _OB_op_destroy(in, handler);
		case 6:
			return _OB_op_list(in, handler);
		case 7:
			return _OB_op_list_extended(in, handler);
		case 8:
			return _OB_op_new_context(in, handler);
		case 9:
			return _OB_op_rebind(in, handler);
		case 10:
			return _OB_op_rebind_context(in, handler);
		case 11:
			return _OB_op_remove_listener(in, handler);
		case 12:
			return _OB_op_rename(in, handler);
		case 13:
			return _OB_op_resolve(in, handler);
		case 14:
			return _OB_op_resolve_str(in, handler);
		case 15:
			return _OB_op_to_name(in, handler);
		case 16:
			return _OB_op_to_string(in, handler);
		case 17:
			return _OB_op_to_url(in, handler);
		case 18:
			return _OB_op_unbind(in, handler);
		}
		// Unknown operations are reported as a CORBA system exception rather than an exception
		// reply. The ORB, not this method, sends it back to the caller.
		throw new BAD_OPERATION();
	}

	/**
	 * Lists the most derived interface first, followed by the interfaces it extends. It is static
	 * and shared by every instance, and _all_interfaces returns it directly.
	 */
	static final String[] _ob_ids_ = { "IDL:ooc.com/CosNaming/OBNamingContext:1.0",
			"IDL:omg.org/CosNaming/NamingContextExt:1.0", "IDL:omg.org/CosNaming/NamingContext:1.0" };

	/**
	 * Reads the listener reference, then writes the boolean result into a normal reply. This
	 * method builds no exception reply because add_listener declares no user exceptions.
	 */
	private OutputStream _OB_op_add_listener(InputStream in, ResponseHandler handler) {
		Object r = null;
		BindingListener listener = BindingListenerHelper.read(in);
		boolean result = add_listener(listener);
		OutputStream out = handler.createReply();
		out.write_boolean(result);
		return out;
	}

	/**
	 * The name is read before the object reference, matching the order in which the caller
	 * marshals them. Each of the four user exceptions is written into an exception reply by its
	 * own helper. Any other exception leaves this method uncaught.
	 */
	private OutputStream _OB_op_bind(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			// Reads a generic object reference here, unlike bind_context, which reads a typed
			// NamingContext.
			org.omg.CORBA.Object obj = in.read_Object();
			bind(n, obj);
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.AlreadyBound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Same flow and same four exceptions as bind, but the second argument is unmarshalled as a
	 * NamingContext through its helper.
	 */
	private OutputStream _OB_op_bind_context(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			NamingContext nc = NamingContextHelper.read(in);
			bind_context(n, nc);
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.AlreadyBound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Takes only a name. The new context is written into the reply only after bind_new_context
	 * returns normally.
	 */
	private OutputStream _OB_op_bind_new_context(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			NamingContext _out_result = bind_new_context(n);
			OutputStream out = handler.createReply();
			NamingContextHelper.write(out, _out_result);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.AlreadyBound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Reads no arguments from the stream and replies with a single boolean.
	 */
	private OutputStream _OB_op_callbacks_active(InputStream in, ResponseHandler handler) {
		Object r = null;
		boolean result = callbacks_active();
		OutputStream out = handler.createReply();
		out.write_boolean(result);
		return out;
	}

	/**
	 * Takes no arguments. NotEmpty is the only user exception turned into an exception reply here.
	 */
	private OutputStream _OB_op_destroy(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			destroy();
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotEmpty e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotEmptyHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Handles list. The requested count arrives as an IDL unsigned long held in a Java int, so
	 * values above 2147483647 arrive negative.
	 */
	private OutputStream _OB_op_list(InputStream in, ResponseHandler handler) {
		Object r = null;
		int amount = in.read_ulong();
		// These holders act as out parameters: list fills their value fields. The binding list is
		// then written before the iterator, and the caller must read them in that order.
		BindingListHolder bl = new BindingListHolder();
		BindingIteratorHolder bi = new BindingIteratorHolder();
		list(amount, bl, bi);
		OutputStream out = handler.createReply();
		BindingListHelper.write(out, bl.value);
		BindingIteratorHelper.write(out, bi.value);
		return out;
	}

	/**
	 * Takes no arguments and writes the returned array through the extended binding list helper.
	 */
	private OutputStream _OB_op_list_extended(InputStream in, ResponseHandler handler) {
		Object r = null;
		ExtendedBinding[] _out_result = list_extended();
		OutputStream out = handler.createReply();
		ExtendedBindingListHelper.write(out, _out_result);
		return out;
	}

	/**
	 * Takes no arguments and replies with the created context, marshalled through
	 * NamingContextHelper.
	 */
	private OutputStream _OB_op_new_context(InputStream in, ResponseHandler handler) {
		Object r = null;
		NamingContext _out_result = new_context();
		OutputStream out = handler.createReply();
		NamingContextHelper.write(out, _out_result);
		return out;
	}

	/**
	 * Unmarshals arguments the same way as bind, but catches only three user exceptions. There is
	 * no AlreadyBound path here.
	 */
	private OutputStream _OB_op_rebind(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			org.omg.CORBA.Object obj = in.read_Object();
			rebind(n, obj);
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Same flow as bind_context, catching the same three exceptions as rebind.
	 */
	private OutputStream _OB_op_rebind_context(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			NamingContext nc = NamingContextHelper.read(in);
			rebind_context(n, nc);
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Mirrors add_listener: it reads a listener reference and replies with the boolean that
	 * remove_listener returns.
	 */
	private OutputStream _OB_op_remove_listener(InputStream in, ResponseHandler handler) {
		Object r = null;
		BindingListener listener = BindingListenerHelper.read(in);
		boolean result = remove_listener(listener);
		OutputStream out = handler.createReply();
		out.write_boolean(result);
		return out;
	}

	/**
	 * Reads two names in sequence, the current name first and the new name second, then passes
	 * them to rename in that order.
	 */
	private OutputStream _OB_op_rename(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			NameComponent[] new_n = NameHelper.read(in);
			rename(n, new_n);
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.AlreadyBound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.AlreadyBoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * The result is written as a generic object reference. The caller must narrow it to a more
	 * specific type if needed.
	 */
	private OutputStream _OB_op_resolve(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			org.omg.CORBA.Object _out_result;
			_out_result = resolve(n);
			OutputStream out = handler.createReply();
			out.write_Object(_out_result);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Takes the name as a single string read by StringNameHelper, not as a sequence of components.
	 * Otherwise it catches the same exceptions as resolve.
	 */
	private OutputStream _OB_op_resolve_str(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			String n = StringNameHelper.read(in);
			org.omg.CORBA.Object _out_result;
			_out_result = resolve_str(n);
			OutputStream out = handler.createReply();
			out.write_Object(_out_result);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Converts a string name into components. InvalidName is the only user exception mapped to an
	 * exception reply.
	 */
	private OutputStream _OB_op_to_name(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			String sn = StringNameHelper.read(in);
			NameComponent[] _out_result = to_name(sn);
			OutputStream out = handler.createReply();
			NameHelper.write(out, _out_result);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Does the reverse of to_name: it reads components and replies with the string form, again
	 * mapping only InvalidName.
	 */
	private OutputStream _OB_op_to_string(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			String _out_result = to_string(n);
			OutputStream out = handler.createReply();
			StringNameHelper.write(out, _out_result);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * The address is read before the string name. The two caught exceptions come from different
	 * packages: InvalidAddress from NamingContextExtPackage and InvalidName from
	 * NamingContextPackage.
	 */
	private OutputStream _OB_op_to_url(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			String addr = AddressHelper.read(in);
			String sn = StringNameHelper.read(in);
			String _out_result = to_url(addr, sn);
			OutputStream out = handler.createReply();
			URLStringHelper.write(out, _out_result);
			return out;
		} catch (org.omg.CosNaming.NamingContextExtPackage.InvalidAddress e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextExtPackage.InvalidAddressHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Reads one name and sends an empty normal reply on success. Otherwise it maps the same three
	 * exceptions as rebind.
	 */
	private OutputStream _OB_op_unbind(InputStream in, ResponseHandler handler) {
		Object r = null;
		try {
			NameComponent[] n = NameHelper.read(in);
			unbind(n);
			OutputStream out = handler.createReply();
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.NotFound e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.NotFoundHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.CannotProceed e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.CannotProceedHelper.write(out, e);
			return out;
		} catch (org.omg.CosNaming.NamingContextPackage.InvalidName e) {
			OutputStream out = handler.createExceptionReply();
			org.omg.CosNaming.NamingContextPackage.InvalidNameHelper.write(out, e);
			return out;
		}
	}

	/**
	 * Gets this servant's object reference from the inherited _this_object and narrows it through
	 * OBNamingContextHelper to the OBNamingContext interface.
	 */
	public OBNamingContext _this() {
		return OBNamingContextHelper.narrow(super._this_object());
	}

	/**
	 * Same as the no-argument form, but passes the given ORB to _this_object when obtaining the
	 * reference.
	 */
	public OBNamingContext _this(ORB orb) {
		return OBNamingContextHelper.narrow(super._this_object(orb));
	}

}
