/*
 * Server-side dispatch for BindingListener requests. _invoke finds the operation name by binary
 * search in a sorted table. The index it finds picks a private method, which reads the arguments
 * from the request stream in order, calls the matching abstract operation a subclass supplies, and
 * returns an empty reply. Names not in the table raise BAD_OPERATION.
 */
package com.veltania.CosNaming;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NameComponentHelper;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Skeleton for BindingListener. It decodes each request's arguments from the input stream and
 * calls the matching BindingListenerOperations method.
 */
public abstract class BindingListenerPOA extends Servant
		implements InvokeHandler, BindingListenerOperations {

	/**
	 * Every POA and object id gets the same single repository id, so neither argument is
	 * consulted.
	 */
	@Override
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return _ob_ids_;
	}

	@Override
	public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler) {
		// Kept in ascending String.compareTo order for the binary search below, and each position
		// matches a case of the switch. Adding an operation means inserting its name in order and
		// renumbering the cases after it.
		String[] operationNames = { "context_added", "context_changed", "context_removed", "object_added",
				"object_changed", "object_removed" };

		int left = 0;
		int right = operationNames.length;
		int index = -1;

		// Binary search over the half-open range [left, right). For "context_changed", mid 3 holds
		// "object_added", which compares greater, so right becomes 3; mid 1 then matches and index
		// is 1. A name that is not found leaves index at -1.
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

		switch (index) {
		case 0:
			return _OB_op_context_added(in, handler);
		case 1:
			return _OB_op_context_changed(in, handler);
		case 2:
			return _OB_op_context_removed(in, handler);
		case 3:
			return _OB_op_object_added(in, handler);
		case 4:
			return _OB_op_object_changed(in, handler);
		case 5:
			return _OB_op_object_removed(in, handler);
		}
		// Reached when index is still -1, which no case matches.
		throw new BAD_OPERATION();
	}

	/**
	 * The repository id returned by _all_interfaces.
	 */
	static final String[] _ob_ids_ = { "IDL:ooc.com/CosNaming/BindingListener:1.0" };

	/**
	 * Arguments are read in the order parent, context, name. This must match the order the caller
	 * wrote them, or the stream is misread.
	 */
	private OutputStream _OB_op_context_added(InputStream in, ResponseHandler handler) {
		NamingContext parent = NamingContextHelper.read(in);
		NamingContext nc = NamingContextHelper.read(in);
		NameComponent name = NameComponentHelper.read(in);
		context_added(parent, nc, name);
		// The operations return nothing, so the reply carries no results.
		OutputStream out = handler.createReply();
		return out;
	}

	private OutputStream _OB_op_context_changed(InputStream in, ResponseHandler handler) {
		NamingContext parent = NamingContextHelper.read(in);
		NamingContext nc = NamingContextHelper.read(in);
		NameComponent old_name = NameComponentHelper.read(in);
		NameComponent new_name = NameComponentHelper.read(in);
		context_changed(parent, nc, old_name, new_name);
		OutputStream out = handler.createReply();
		return out;
	}

	private OutputStream _OB_op_context_removed(InputStream in, ResponseHandler handler) {
		NamingContext parent = NamingContextHelper.read(in);
		NamingContext nc = NamingContextHelper.read(in);
		NameComponent name = NameComponentHelper.read(in);
		context_removed(parent, nc, name);
		OutputStream out = handler.createReply();
		return out;
	}

	private OutputStream _OB_op_object_added(InputStream in, ResponseHandler handler) {
		NamingContext parent = NamingContextHelper.read(in);
		// The bound object is read as a plain object reference, where the context variants read a
		// NamingContext.
		org.omg.CORBA.Object obj = in.read_Object();
		NameComponent name = NameComponentHelper.read(in);
		object_added(parent, obj, name);
		OutputStream out = handler.createReply();
		return out;
	}

	private OutputStream _OB_op_object_changed(InputStream in, ResponseHandler handler) {
		NamingContext parent = NamingContextHelper.read(in);
		org.omg.CORBA.Object obj = in.read_Object();
		NameComponent old_name = NameComponentHelper.read(in);
		NameComponent new_name = NameComponentHelper.read(in);
		object_changed(parent, obj, old_name, new_name);
		OutputStream out = handler.createReply();
		return out;
	}

	private OutputStream _OB_op_object_removed(InputStream in, ResponseHandler handler) {
		NamingContext parent = NamingContextHelper.read(in);
		org.omg.CORBA.Object obj = in.read_Object();
		NameComponent name = NameComponentHelper.read(in);
		object_removed(parent, obj, name);
		OutputStream out = handler.createReply();
		return out;
	}

	/**
	 * Gives callers a reference to this servant, obtained through the ORB passed in and typed as
	 * BindingListener.
	 */
	public BindingListener _this(ORB orb) {
		return BindingListenerHelper.narrow(super._this_object(orb));
	}

}
