/*
 * A node in a tree of segments that forward each event to all their children. A destroyed segment
 * refuses events, and its parent removes it on the next delivery.
 */
package com.veltania.CosEvent;

import java.util.Vector;

public class PipeSegment
{
    private void reap(Vector toRemove)
    {
    	for (int i = 0; i < toRemove.size(); i++)
    	{
    	    for (int j = 0; j < children_.size(); j++)
    	    {
	    	if (children_.elementAt(j) == toRemove.elementAt(i))
	    	{
	    	    children_.removeElementAt(j);
	    	    break;
	    	}
	    }
	}
    }

    public boolean receive (Event_impl event)
    {
	if (destroy_)
	   return false;
	
    	Vector children = null;
    	synchronized(children_)
        {
	    // Children are copied under the lock and called outside it, so connect can add children
	    // while an event is being forwarded; a child added then misses that event.
	    children = (Vector)children_.clone();
    	}

    	Vector toReap = new Vector();
    	
	for (int i = 0; i < children.size(); i++)
	{
	    PipeSegment child = (PipeSegment)children.elementAt(i);
	    if (!child.receive(event))
	    	toReap.addElement(child);
	}

    	synchronized(children_)
    	{
	    if (toReap.size() > 0)
	    	reap(toReap);
    	}
    	return true;
    }

    public void connect(PipeSegment child)
    {
	synchronized(children_)
	{
	    children_.addElement(child);
	}
    }

    public void destroy()
    {
    	destroy_ = true;
    }

    private Vector children_ = new Vector(); // PipeSegment
    protected boolean destroy_ = false;
}
