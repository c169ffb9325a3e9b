/*
 * Implements one naming context over a table of single-component bindings, keyed by id and kind
 * together. A compound name is checked, the first component must name a bound context, and the
 * rest of the name is sent to that context; if it cannot be reached, a CannotProceed is raised.
 * Single-component changes go through store, which updates the table under this object's lock, and
 * then through tell, which runs outside that lock. Contexts made by new_context share the POAs,
 * database, policies and the ncs_ registry. Each context enters itself in that registry when
 * built, and destroy removes it.
 */
package com.veltania.CosNaming;

import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.OB.Logger;
import com.veltania.OB.ObjectIdHasher;
import com.veltania.OBCORBA.ORB_impl;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SetOverrideType;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectNotActive;

/**
 * A naming context. Each change is written to the NamingDatabase before it is made, and then told
 * to the BindingListeners added to this context. Compound names are handed on to the context bound
 * to their first component.
 */
final class OBNamingContext_impl extends OBNamingContextPOA {

    /**
     * Event kinds passed to tell; they choose among the added, removed and changed listener
     * callbacks.
     */
    private static final int ADDED = 0, REMOVED = 1, CHANGED = 2;

    //
    // Create the context and activate it: under key in the user POA if
    // key is "NameService", else in the system POA (a new object id
    // there if key is null). NamingDatabase replays the journal with the
    // keys it holds.
    //
    OBNamingContext_impl(POA userPOA, POA systemPOA, ORB orb,
                         NamingDatabase db, Hashtable ncs, byte[] key,
                         Policy[] policies, boolean noUpdates,
                         int maxBindings, int traceLevel) {
        userPOA_ = userPOA;
        systemPOA_ = systemPOA;
        orb_ = orb;
        db_ = db;
        ncs_ = ncs;
        policies_ = policies;
        noUpdates_ = noUpdates;
        maxBindings_ = maxBindings;
        traceLevel_ = traceLevel;
        logger_ = ((ORB_impl)orb).logger();
        // maxBindings is used here as the table's initial capacity, and it is passed on to
        // db_.create and to each child context. A negative value makes Hashtable throw.
        bindings_ = new Hashtable(maxBindings);

        try {
            if (key == null) {
                poa_ = systemPOA_;
                // With a null key, the system POA chooses a new object id, which then becomes
                // key_.
                key = poa_.activate_object(this);
            } else {
                // Only the exact bytes of "NameService" go to the user POA; any other given key is
                // activated in the system POA.
                poa_ = Arrays.equals(key, "NameService".getBytes()) ? userPOA_ : systemPOA_;
                poa_.activate_object_with_id(key, this);
            }
            // unchecked_narrow does no remote type check, since the reference is to this servant.
            self_ = OBNamingContextHelper.unchecked_narrow(poa_.id_to_reference(key));
        } catch (UserException ex) {
            // Should never get here
            throw new RuntimeException(ex.toString());
        }
        key_ = key;

        // Entered in the registry shared by all contexts, keyed through ObjectIdHasher by this
        // context's object id.
        ncs_.put(new ObjectIdHasher(key_), self_);
        // Journaled after activation, so the journal holds the final key even when the POA chose
        // it.
        db_.create(key_, maxBindings_);
        trace("create", null);
    }

    //
    // Bind n, one component, in this context with the given time
    //
    void _OB_bindWithTimestamp(NameComponent[] n, BindingUnion type,
                               int timestamp)
        throws NotFound, CannotProceed, InvalidName, AlreadyBound {
        // Unlike bind, a compound name is not sent on to another context. put stores only n[0],
        // with the caller's timestamp instead of now().
        check(n);
        put(n, type, timestamp, false);
    }

    public void bind(NameComponent[] n, org.omg.CORBA.Object obj)
        throws NotFound, CannotProceed, InvalidName, AlreadyBound {
        check(n);
        // Example: for [a, b], next finds the context bound to a, and the remaining name [b] is
        // bound there.
        if (n.length > 1) {
            NamingContext nc = next(n);
            try {
                nc.bind(rest(n), obj);
            } catch (SystemException ex) {
                // cannotProceed either returns a CannotProceed for this throw or rethrows ex
                // itself.
                throw cannotProceed(ex, n);
            }
            return;
        }
        BindingUnion type = new BindingUnion();
        type.obj(obj);
        // put raises AlreadyBound if n[0] is already bound, whatever kind the existing binding is.
        put(n, type, now(), false);
    }

    public void rebind(NameComponent[] n, org.omg.CORBA.Object obj)
        throws NotFound, CannotProceed, InvalidName {
        check(n);
        if (n.length > 1) {
            NamingContext nc = next(n);
            try {
                nc.rebind(rest(n), obj);
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
            return;
        }
        BindingUnion type = new BindingUnion();
        type.obj(obj);
        try {
            // With rebind set, store replaces a binding of the same kind. If n[0] is bound to a
            // context, store raises NotFound with reason not_object instead of replacing it.
            put(n, type, now(), true);
        } catch (AlreadyBound ex) {
            // Not raised by a rebind
            throw new RuntimeException();
        }
    }

    public void bind_context(NameComponent[] n, NamingContext nc)
        throws NotFound, CannotProceed, InvalidName, AlreadyBound {
        check(n);
        if (n.length > 1) {
            NamingContext next = next(n);
            try {
                next.bind_context(rest(n), nc);
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
            return;
        }
        BindingUnion type = new BindingUnion();
        type.nc(nc);
        // Binds the context reference as given; it is neither created nor checked here.
        put(n, type, now(), false);
    }

    public void rebind_context(NameComponent[] n, NamingContext nc)
        throws NotFound, CannotProceed, InvalidName {
        check(n);
        if (n.length > 1) {
            NamingContext next = next(n);
            try {
                next.rebind_context(rest(n), nc);
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
            return;
        }
        BindingUnion type = new BindingUnion();
        type.nc(nc);
        try {
            // If n[0] is bound to a plain object, store raises NotFound with reason not_context.
            put(n, type, now(), true);
        } catch (AlreadyBound ex) {
            // Not raised by a rebind
            throw new RuntimeException();
        }
    }

    public org.omg.CORBA.Object resolve(NameComponent[] n)
        throws NotFound, CannotProceed, InvalidName {
        check(n);
        if (n.length > 1) {
            NamingContext nc = next(n);
            try {
                return nc.resolve(rest(n));
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
        }
        // Lookup goes through keyOf, so both id and kind must match. A context binding resolves to
        // its NamingContext reference.
        ExtendedBinding b = (ExtendedBinding)bindings_.get(keyOf(n[0]));
        if (b == null)
            throw new NotFound(NotFoundReason.missing_node, n);
        return object(b.bound_obj);
    }

    public void unbind(NameComponent[] n)
        throws NotFound, CannotProceed, InvalidName {
        check(n);
        if (n.length > 1) {
            NamingContext nc = next(n);
            try {
                nc.unbind(rest(n));
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
            return;
        }
        ExtendedBinding b;
        // The lookup, journal write and removal share one lock, so a concurrent bind cannot come
        // between them. Listeners are told after the lock is released, so a slow listener does not
        // hold up other calls on this context.
        synchronized (this) {
            b = (ExtendedBinding)bindings_.get(keyOf(n[0]));
            if (b == null)
                throw new NotFound(NotFoundReason.missing_node, n);
            db_.unbind(key_, n);
            bindings_.remove(keyOf(n[0]));
        }
        trace("unbind", n);
        // b.binding_name[0] is the stored component, so listeners get the name as it was bound.
        tell(REMOVED, b.bound_obj, null, b.binding_name[0]);
    }

    public NamingContext new_context() {
        // The new context is activated under a fresh system POA id and journaled by its
        // constructor, but it is not bound to any name.
        OBNamingContext_impl nc =
            new OBNamingContext_impl(userPOA_, systemPOA_, orb_, db_, ncs_,
                                     null, policies_, noUpdates_,
                                     maxBindings_, traceLevel_);
        return nc.self_;
    }

    public NamingContext bind_new_context(NameComponent[] n)
        throws NotFound, AlreadyBound, CannotProceed, InvalidName {
        check(n);
        if (n.length > 1) {
            NamingContext nc = next(n);
            try {
                return nc.bind_new_context(rest(n));
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
        }
        BindingUnion type = new BindingUnion();
        synchronized (this) {
            // The check and the bind share the lock, so two callers cannot both create a context
            // for the same name. A context is created only once the name is found free.
            if (bindings_.containsKey(keyOf(n[0])))
                throw new AlreadyBound();
            type.nc(new_context());
            store(n, type, now(), false);
        }
        trace("bind", n);
        // For an addition, the old and new name are the same component.
        tell(ADDED, type, n[0], n[0]);
        return type.nc();
    }

    public void destroy() throws NotEmpty {
        synchronized (this) {
            // NotEmpty is checked first, so a context with bindings stays active and in the
            // journal.
            if (!bindings_.isEmpty())
                throw new NotEmpty();
            try {
                poa_.deactivate_object(key_);
            } catch (ObjectNotActive ex) {
                // Destroyed already
                throw new OBJECT_NOT_EXIST();
            } catch (UserException ex) {
                // Should never get here
                throw new RuntimeException(ex.toString());
            }
            // Removed from the registry and the journal only after a successful deactivation.
            ncs_.remove(new ObjectIdHasher(key_));
            db_.destroy(key_);
        }
        trace("destroy", null);
    }

    public void list(int how_many, BindingListHolder bl,
                     BindingIteratorHolder bi) {
        // bindings() gives a snapshot whose names are copies.
        ExtendedBinding[] all = bindings();
        // how_many is unsigned
        int count = (int)Math.min(how_many & 0xffffffffL, all.length);
        // Each entry keeps only the name and the binding type; the bound reference and timestamp
        // are dropped.
        Binding[] list = new Binding[all.length];
        for (int i = 0; i < all.length; i++)
            list[i] = new Binding(all[i].binding_name,
                                  all[i].bound_obj.discriminator());
        // Example: with 5 bindings and how_many 2, count is 2, so bl gets the first two and an
        // iterator holds the other three. A how_many of -1 reads as 4294967295, so count is 5 and
        // bi is null.
        bl.value = new Binding[count];
        System.arraycopy(list, 0, bl.value, 0, count);
        if (count == list.length) {
            bi.value = null;
        } else {
            Binding[] left = new Binding[list.length - count];
            System.arraycopy(list, count, left, 0, left.length);
            // The remainder goes to a new iterator servant, and its reference is returned.
            bi.value = new BindingIterator_impl(left)._this(orb_);
        }
    }

    public ExtendedBinding[] list_extended() {
        return bindings();
    }

    public boolean add_listener(BindingListener listener) {
        if (noUpdates_)
            return false;
        // When policies were given, the listener reference gets them as overrides before it is
        // stored, so every callback to it uses them.
        if (policies_.length > 0)
            listener = BindingListenerHelper.unchecked_narrow(
                listener._set_policy_override(policies_,
                                              SetOverrideType.ADD_OVERRIDE));
        synchronized (listeners_) {
            // A listener equivalent to one already held is not added again, and false is returned.
            for (int i = 0; i < listeners_.size(); i++)
                if (((BindingListener)listeners_.elementAt(i))._is_equivalent(listener))
                    return false;
            listeners_.addElement(listener);
        }
        return true;
    }

    public boolean remove_listener(BindingListener listener) {
        synchronized (listeners_) {
            for (int i = 0; i < listeners_.size(); i++) {
                // Only the first equivalent entry is removed.
                if (((BindingListener)listeners_.elementAt(i))._is_equivalent(listener)) {
                    listeners_.removeElementAt(i);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean callbacks_active() {
        return !noUpdates_;
    }

    public void rename(NameComponent[] n, NameComponent[] new_n)
        throws NotFound, AlreadyBound, CannotProceed, InvalidName {
        check(n);
        check(new_n);
        // Example: renaming [a, b] to [a, c] sends [b] and [c] to the context bound to a. Renaming
        // [a, b] to [x, c], or [a, b] to [c], raises CannotProceed.
        if (n.length > 1 || new_n.length > 1) {
            // Only within one context: both names must share all but the
            // last component
            if (n.length != new_n.length || !keyOf(n[0]).equals(keyOf(new_n[0])))
                throw new CannotProceed(self_, n);
            NamingContext nc = next(n);
            try {
                // narrow checks that the next context is an OBNamingContext, since rename is not
                // part of the standard interface.
                OBNamingContextHelper.narrow(nc).rename(rest(n), rest(new_n));
            } catch (SystemException ex) {
                throw cannotProceed(ex, n);
            }
            return;
        }
        ExtendedBinding b;
        // Taken before the lock, and used for both the journal record and the stored binding.
        int timestamp = now();
        synchronized (this) {
            b = (ExtendedBinding)bindings_.get(keyOf(n[0]));
            if (b == null)
                throw new NotFound(NotFoundReason.missing_node, n);
            // Renaming a name to itself does nothing: nothing is journaled and no listener is
            // told.
            if (keyOf(n[0]).equals(keyOf(new_n[0])))
                return;
            if (bindings_.containsKey(keyOf(new_n[0])))
                throw new AlreadyBound();
            // Journaled as an unbind of the old name followed by a plain bind of the new one,
            // matching the two table changes below.
            db_.unbind(key_, n);
            db_.bind(key_, new_n, b.bound_obj, timestamp, false);
            bindings_.remove(keyOf(n[0]));
            bindings_.put(keyOf(new_n[0]),
                          new ExtendedBinding(new NameComponent[] { new_n[0] },
                                              b.bound_obj, timestamp));
        }
        trace("rename", n);
        // Listeners get a single changed event carrying the old and the new component.
        tell(CHANGED, b.bound_obj, n[0], new_n[0]);
    }

    public String to_string(NameComponent[] n) throws InvalidName {
        check(n);
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < n.length; i++) {
            if (i > 0)
                s.append('/');
            // Example: ("a","b") becomes "a.b", ("a.b","") becomes "a\.b", and ("","") becomes
            // ".", so an empty component stays visible.
            if (n[i].id.length() == 0 && n[i].kind.length() == 0) {
                s.append('.');
            } else {
                escape(s, n[i].id);
                if (n[i].kind.length() > 0) {
                    s.append('.');
                    escape(s, n[i].kind);
                }
            }
        }
        return s.toString();
    }

    public NameComponent[] to_name(String sn) throws InvalidName {
        Vector v = new Vector();
        StringBuffer id = new StringBuffer();
        StringBuffer kind = null;
        // Runs one step past the end with a virtual '/', so the last component is closed by the
        // same code as the others.
        for (int i = 0; i <= sn.length(); i++) {
            char c = i < sn.length() ? sn.charAt(i) : '/';
            if (c == '/') {
                // A component is "id", "id.kind", ".kind" or "."
                String k = kind == null ? "" : kind.toString();
                // Rejects an empty component with no dot, such as "" or "a//b", and an id followed
                // by a dot with no kind, such as "a.". A lone "." gives ("",""), and ".k" gives
                // ("","k").
                if (id.length() == 0 && kind == null ||
                    id.length() > 0 && kind != null && k.length() == 0)
                    throw new InvalidName();
                v.addElement(new NameComponent(id.toString(), k));
                id = new StringBuffer();
                kind = null;
            } else if (c == '.') {
                // A second unescaped dot in one component, as in "a.b.c", is invalid.
                if (kind != null)
                    throw new InvalidName();
                kind = new StringBuffer();
            } else {
                // A backslash makes the next character literal, so "a\.b" gives the id "a.b". A
                // backslash at the end is invalid.
                if (c == '\\') {
                    if (++i == sn.length())
                        throw new InvalidName();
                    c = sn.charAt(i);
                }
                (kind == null ? id : kind).append(c);
            }
        }
        NameComponent[] n = new NameComponent[v.size()];
        v.copyInto(n);
        return n;
    }

    public String to_url(String addr, String sn)
        throws InvalidAddress, InvalidName {
        // The -1 limit keeps trailing empty entries, so "host:1," fails on its empty second
        // address. Each address needs a ':'.
        String[] addrs = addr.split(",", -1);
        for (int i = 0; i < addrs.length; i++)
            if (addrs[i].indexOf(':') < 0)
                throw new InvalidAddress();
        // Called only to validate sn; the URL carries the string form, changed only by escaping.
        to_name(sn);

        StringBuffer url = new StringBuffer("corbaname:" + addr + "#");
        // The name is encoded as UTF-8, and every byte outside the allowed ASCII set is
        // percent-escaped. A space becomes "%20", and "é" becomes "%c3%a9", in lowercase because
        // forDigit gives lowercase hex digits.
        byte[] bytes = sn.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            char c = (char)(bytes[i] & 0xff);
            if (c < 128 && (Character.isLetterOrDigit(c) ||
                            ";/:?@&=+$,-_.!~*'()".indexOf(c) >= 0))
                url.append(c);
            else
                url.append('%').append(Character.forDigit(c >> 4, 16))
                   .append(Character.forDigit(c & 0xf, 16));
        }
        return url.toString();
    }

    public org.omg.CORBA.Object resolve_str(String sn)
        throws NotFound, CannotProceed, InvalidName {
        // A malformed string raises InvalidName from to_name before any lookup.
        return resolve(to_name(sn));
    }

    //
    // Bind or rebind n, one component, to type, and tell the listeners
    //
    private void put(NameComponent[] n, BindingUnion type, int timestamp,
                     boolean rebind)
        throws NotFound, AlreadyBound {
        // The replaced binding decides the event: none means added, otherwise changed.
        ExtendedBinding old = store(n, type, timestamp, rebind);
        trace(rebind ? "rebind" : "bind", n);
        tell(old == null ? ADDED : CHANGED, type, n[0], n[0]);
    }

    //
    // Journal the binding and store it; returns the binding it replaces
    //
    private synchronized ExtendedBinding store(NameComponent[] n,
                                               BindingUnion type,
                                               int timestamp, boolean rebind)
        throws NotFound, AlreadyBound {
        // Example: a plain bind over any existing name raises AlreadyBound, which is checked
        // first. Rebinding an object name to a context raises NotFound with reason not_context.
        ExtendedBinding old = (ExtendedBinding)bindings_.get(keyOf(n[0]));
        if (old != null && !rebind)
            throw new AlreadyBound();
        if (old != null && old.bound_obj.discriminator() != type.discriminator())
            throw new NotFound(type.discriminator() == BindingType.ncontext ?
                               NotFoundReason.not_context :
                               NotFoundReason.not_object, n);
        // If the journal write throws, the table is left as it was.
        db_.bind(key_, n, type, timestamp, rebind);
        // Only the first component is kept, in a new one-element array.
        bindings_.put(keyOf(n[0]),
                      new ExtendedBinding(new NameComponent[] { n[0] },
                                          type, timestamp));
        return old;
    }

    //
    // Tell each listener of a change; a listener that cannot be reached
    // is dropped
    //
    private void tell(int what, BindingUnion type, NameComponent old,
                      NameComponent name) {
        if (noUpdates_)
            return;
        // Works on a copy of the list, so listeners removed during the loop do not shift the
        // remaining entries.
        Object[] listeners = listeners_.toArray();
        boolean nc = type.discriminator() == BindingType.ncontext;
        for (int i = 0; i < listeners.length; i++) {
            BindingListener l = (BindingListener)listeners[i];
            try {
                // what and the binding kind pick the callback. CHANGED is the remaining case, and
                // it is the only one that passes old.
                if (what == ADDED && nc)
                    l.context_added(self_, type.nc(), name);
                else if (what == ADDED)
                    l.object_added(self_, type.obj(), name);
                else if (what == REMOVED && nc)
                    l.context_removed(self_, type.nc(), name);
                else if (what == REMOVED)
                    l.object_removed(self_, type.obj(), name);
                else if (nc)
                    l.context_changed(self_, type.nc(), old, name);
                else
                    l.object_changed(self_, type.obj(), old, name);
            } catch (SystemException ex) {
                // Any system exception drops that listener for good; the others are still called.
                listeners_.removeElement(l);
            }
        }
    }

    private ExtendedBinding[] bindings() {
        // Each entry gets a new NameComponent, so callers can change the returned names without
        // touching the stored ones; the BindingUnion is shared.
        synchronized (bindings_) {
            ExtendedBinding[] list = new ExtendedBinding[bindings_.size()];
            bindings_.values().toArray(list);
            for (int i = 0; i < list.length; i++) {
                NameComponent c = list[i].binding_name[0];
                list[i] = new ExtendedBinding(new NameComponent[] { new NameComponent(c.id, c.kind) },
                                              list[i].bound_obj, list[i].timestamp);
            }
            return list;
        }
    }

    //
    // The context bound to the first component of the compound name n
    //
    private NamingContext next(NameComponent[] n) throws NotFound {
        // A missing first component gives missing_node; one bound to a plain object gives
        // not_context.
        ExtendedBinding b = (ExtendedBinding)bindings_.get(keyOf(n[0]));
        if (b == null)
            throw new NotFound(NotFoundReason.missing_node, n);
        if (b.bound_obj.discriminator() != BindingType.ncontext)
            throw new NotFound(NotFoundReason.not_context, n);
        return b.bound_obj.nc();
    }

    //
    // A context that cannot be reached ends the resolution here; other
    // system exceptions pass on
    //
    private CannotProceed cannotProceed(SystemException ex, NameComponent[] n) {
        // These three mean the next context cannot be reached, so resolution stops with this
        // context and the full name. Any other system exception is rethrown, and the caller's
        // throw is not reached.
        if (ex instanceof OBJECT_NOT_EXIST || ex instanceof TRANSIENT ||
            ex instanceof COMM_FAILURE)
            return new CannotProceed(self_, n);
        throw ex;
    }

    private static NameComponent[] rest(NameComponent[] n) {
        // Example: [a, b, c] gives [b, c].
        NameComponent[] r = new NameComponent[n.length - 1];
        System.arraycopy(n, 1, r, 0, r.length);
        return r;
    }

    private static void check(NameComponent[] n) throws InvalidName {
        // Only an empty name is rejected; components with an empty id and kind are allowed.
        if (n.length == 0)
            throw new InvalidName();
    }

    private static String keyOf(NameComponent c) {
        // The NUL separator keeps id and kind apart: ("ab","") gives "ab\0" while ("a","b") gives
        // "a\0b".
        return c.id + '\0' + c.kind;
    }

    private static org.omg.CORBA.Object object(BindingUnion type) {
        if (type.discriminator() == BindingType.ncontext)
            return type.nc();
        return type.obj();
    }

    private static void escape(StringBuffer s, String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The three characters that to_name treats as special are escaped, so the string
            // parses back to the same component.
            if (c == '/' || c == '.' || c == '\\')
                s.append('\\');
            s.append(c);
        }
    }

    private static int now() {
        // Whole seconds since the epoch, cast to an int.
        return (int)(System.currentTimeMillis() / 1000);
    }

    private void trace(String what, NameComponent[] n) {
        // Logs, for example, "bind (a.b)", or "create context" when there is no name.
        if (traceLevel_ > 0)
            logger_.trace("NamingContext", what + (n == null ? " context" :
                          " (" + n[0].id + "." + n[0].kind + ")"));
    }

    //
    // Private data
    //
    private POA userPOA_;
    private POA systemPOA_;
    /**
     * The POA this context was activated in; destroy deactivates it there.
     */
    private POA poa_;
    private ORB orb_;
    private NamingDatabase db_;
    /**
     * Shared by all contexts made from the same root, mapping object ids to context references.
     */
    private Hashtable ncs_;
    /**
     * This context's object id, the key of every journal record it writes.
     */
    private byte[] key_;
    /**
     * Typed reference to this servant, passed as the parent in every listener callback.
     */
    private OBNamingContext self_;
    private Policy[] policies_;
    /**
     * When set, listeners are neither accepted nor called.
     */
    private boolean noUpdates_;
    private int maxBindings_;
    private int traceLevel_;
    private Logger logger_;
    /**
     * Maps keyOf of a component to its ExtendedBinding; store, unbind and rename change it under
     * this object's lock.
     */
    private Hashtable bindings_;
    /**
     * BindingListener references; add_listener and remove_listener take this Vector's own lock.
     */
    private Vector listeners_ = new Vector();
}
/*          end class OBNamingContext_impl */
