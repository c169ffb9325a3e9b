package com.valrovio.vbroker.services.CosEvent;

public class Queue {
    private QueueElement _head, _tail;
    private int _length;

    public Object add(Object object) {
	_head = new QueueElement(object, null, _head);
 
	// If this is the first element in the queue, it's the
	// tail of the queue. Otherwise, the previous head (now the
	// 2nd element in the queue) needs to know the new head's
	// address.
	if (_tail == null) {
	    _tail = _head;
	} else {
	    _head.next.prev = _head;
	}

	_length++;
 
	return object;
    }

    public Object remove() throws EmptyQueueException {
	if (_tail == null) {
	    throw new EmptyQueueException();
	}

	Object object = _tail.object;
 
	_tail = _tail.prev;
    
	if (_tail == null) {
	    // The removed object was the only remaining in the
	    // queue.
	    _head = null;
	} else {
	    // The new tail no longer has a next element.
	    _tail.next = null;
	}

	_length--;
	return object;
    }

    public synchronized Object removeIdentical(Object object) {
	int length = length();
	Object found = null;
	boolean foundIt = false;

	for (int i = 0; i < length; i++) {
	    try {
		Object obj_from_list = remove();
		if (!foundIt && obj_from_list == object) {
		    found = obj_from_list;
		    foundIt = true;
		} else {
		    add(obj_from_list);
		}
	    } catch (EmptyQueueException eqe) {
	    }
	}

	return found;
    }

    public synchronized Object remove(Object object) {
	int length = length();
	Object found = null;
	boolean foundIt = false;

	for (int i = 0; i < length; i++) {
	    try {
		Object obj_from_list = remove();
		if (!foundIt && obj_from_list.equals(object)) {
		    found = obj_from_list;
		    foundIt = true;
		} else {
		    add(obj_from_list);
		}
	    } catch (EmptyQueueException eqe) {
	    }
	}

	return found;
    }

    public Object peek() throws EmptyQueueException {
	if (_tail == null)
	    throw new EmptyQueueException();
	return _tail.object;
    }

    public boolean empty() {
	return (_head == null)? true : false;
    }

    public int length() {
	return _length;
    }

    public synchronized Object[] toObjectArray() {
	Object[] objects = new Object[_length];
	QueueElement element = _head;
	for (int i = 0; i < _length; i++) {
	    objects[i] = element.object;
	    element = element.next;
	}
	return objects;
    }
}
