/*
 * Queue node: next points toward the older, tail end, and prev toward the newer, head end.
 */
package com.valrovio.vbroker.services.CosEvent;

class QueueElement {
    Object object;
    QueueElement prev;
    QueueElement next;

    QueueElement(Object o, QueueElement prev, QueueElement next) {
	object = o;
	this.prev = prev;
	this.next = next;
    }
}
