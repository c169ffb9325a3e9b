/*
 * Backs a Swing table with one row per binding of a naming context. setContext fetches and wraps
 * the bindings, and sorts them with the current mode. getValueAt reads the id, the kind and, when
 * details are shown, the time of the last change. Editing an id or kind renames the binding on the
 * server. That is a rename call when the context narrows to OBNamingContext, and otherwise a bind
 * under the new name followed by an unbind of the old one. The context and object callbacks keep
 * the rows in step, but the row changes apply only for the BindingModel given to setModel.
 */
package com.veltania.CosNamingConsole;

import com.veltania.CosNaming.OBNamingContext;
import com.veltania.CosNaming.OBNamingContextHelper;
import com.veltania.CosNaming.OBNamingContextPackage.BindingUnion;
import com.veltania.CosNaming.OBNamingContextPackage.ExtendedBinding;
import com.veltania.CosNamingConsole.GUI.WindowFactory;
import com.veltania.CosNamingConsole.Util.BindingModel;
import com.veltania.CosNamingConsole.Util.BindingUtil;
import com.veltania.CosNamingConsole.Util.Sorter;
import com.veltania.Util.GUI.AppStandards;
import com.veltania.Util.MessageLogger;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UserException;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

public final class BindingTableModel extends AbstractTableModel {
    /**
     * COL_MODIFIED is the last index, so dropping one column in getColumnCount hides only the time
     * column.
     */
    private static final int  COL_ID       = 0,
                              COL_KIND     = 1,
                              COL_MODIFIED = 2;

    /**
     * Shared by all instances and filled by the first constructor that finds the first entry still
     * null.
     */
    private static final String[] names_ = new String[3];
    
    private Vector            bindings_ = new Vector();
    private Sorter            sorter_;        
    private MessageLogger     logger_;
    private NamingContext     nc_;
    /**
     * False gives two columns (id, kind); true adds the time column.
     */
    private boolean           showDetails_ = false;
    private BindingModel      model_;

    BindingTableModel() {
	logger_ = WindowFactory.getErrorWindowInstance().getLogger();
	sorter_ = new Sorter();

	// initialize i18n names -- only do this once
	if (names_[0] == null) {
	    names_[COL_ID] = AppStandards.getString("TableIdKey");
	    names_[COL_KIND] = AppStandards.getString("TableKindKey");
	    names_[COL_MODIFIED] = AppStandards.getString("TableTimeKey");
	}
    }

    /**
      * Sets the BindingModel for this table. The BindingModel is used to 
      * update views on whenever a BindingInfo is added to or removed from the
      * NamingContext that this table is showing.
      * @see BindingModel
      */
    public void setModel(BindingModel model) {
        model_ = model;        
    }
    
    public int getRowCount() {
	return bindings_.size();
    }

    public int getColumnCount() {
	// With details off this is 2, so the table never asks for column 2.
	return showDetails_ ? names_.length : names_.length - 1;
    }


    public Object getValueAt(int row, int col) {
	BindingInfo info = (BindingInfo) bindings_.elementAt(row);
	if (info != null) {
	    switch (col) {
	    case COL_ID:
		return info.getID();
	    case COL_KIND:
		return info.getKind();
	    case COL_MODIFIED:
		// The timestamp is in seconds and is cast to long before multiplying so the milliseconds
		// fit. For example, 1,700,000,000 s times 1000 exceeds the int maximum of about 2.1e9.
		return BindingUtil.getTime(((long)info.getTime())*1000);
	    default:
                if (bindings_.size() == 0)
                    return null;
		else
                    return info;
	    }
	}
	return null;
    }

    public void setValueAt(Object o, int rowIndex, int colIndex) {
	BindingInfo info = (BindingInfo) bindings_.elementAt(rowIndex);
	ExtendedBinding extBinding = info.getBinding();
	// Both parts start from the current name, so editing one column keeps the other part.
	String newId = extBinding.binding_name[0].id;
	String newKind = extBinding.binding_name[0].kind;
	NamingContext nc = info.getParentContext();
	
	switch (colIndex) {
	case COL_ID:
	    newId = o.toString();
	    break;
	case COL_KIND:
	    newKind = o.toString();
	    break;
	default:
	    super.setValueAt(o, rowIndex, colIndex);
	    return;
	}

	// An edit that leaves both parts unchanged does nothing on the server.
	if (newId.equals(extBinding.binding_name[0].id) &&
            newKind.equals(extBinding.binding_name[0].kind))
	  return;

	// A length change under trim means leading or trailing blanks. For example, "a " has length 2
	// but trims to length 1.
	if (newId.length() != newId.trim().length() || 
	    newKind.length() != newKind.trim().length()) {
	    Object[] message = new Object[2];
	    message[0] = new JLabel(AppStandards.getString("Trim1Key"));
	    message[1] = new JLabel(AppStandards.getString("Trim2Key"));
	    
	    // YES trims both parts and CANCEL abandons the edit. Any other answer, NO included,
	    // carries on with the values as typed.
	    switch (JOptionPane.showConfirmDialog(
					     null, message,
					     AppStandards.getString("TrimTitleKey"), 
					     JOptionPane.YES_NO_CANCEL_OPTION,
					     JOptionPane.QUESTION_MESSAGE)) {
	    case JOptionPane.YES_OPTION:
	      newId = newId.trim();
	      newKind = newKind.trim();
	      // Trimming can bring the name back to the old one, which then needs no server call.
	      if (newId.equals(extBinding.binding_name[0].id) &&
                  newKind.equals(extBinding.binding_name[0].kind))
		return;
	      break;
	    case JOptionPane.CANCEL_OPTION:
	      return;
	    }
	}
	
	// The table works only with the first name component, so the new name has exactly one.
	NameComponent[] newName = new NameComponent[1];
	newName[0] = new NameComponent(newId, newKind);
	// Kept before binding_name is replaced, for the context_changed call at the end.
	NameComponent oldName = extBinding.binding_name[0];

	OBNamingContext obnc = null;
	try {
	    obnc = OBNamingContextHelper.narrow(nc);
	}
	catch (BAD_PARAM t) {
	    //  this will only happen if the NamingContext is narrow-able to a
	    //  NamingContext, but not OBNamingContext.
	}
	
	if (obnc != null) {
	    //  nc is an OBNamingContext, so rename can be used
	    try {
		// The local name is replaced only when rename returns. Otherwise binding_name stays the
		// old array, and the check below ends the method.
		obnc.rename(extBinding.binding_name, newName);
		extBinding.binding_name = newName;
		fireTableCellUpdated(rowIndex, colIndex);
	    }
	    catch (UserException e) {
		logger_.printException(e);
	    }
	    catch (SystemException e) {
		logger_.printException(e);
	    }
	}
	else {
	    //  we have to do the rebind

	    //  try and bind to the new name first
	    if (doBind(nc, info, newName)) {
		//  since the bind succeeded, unbind from the old name
		try {
		    // If unbind fails, the exception is only logged and the new name is still adopted
		    // below.
		    nc.unbind(extBinding.binding_name);
		}
		catch (UserException e) {
		    logger_.printException(e);
		}
		catch (SystemException e) {
		    logger_.printException(e);
		}

		//  now update the binding's name
		extBinding.binding_name = newName;
	    }
	}

        //  a failed rename is not passed on
        if (extBinding.binding_name != newName)
            return;

        //  a rename on an OBNamingContext is only passed on to the model
        //  here while updates are turned off
        if (obnc != null && !BindingModel.getNoUpdates())
            return;

        // Only bindings holding a naming context are reported to the model, with their old and new
        // first components.
        if (info.getContext() != null)
            model_.context_changed(nc, info.getContext(), oldName, newName[0]);
    }

    public String getColumnName(int col) {
	return names_[col];
    }

    /**
     * Only the two columns that setValueAt handles are editable.
     */
    public boolean isCellEditable(int row, int col) {
	switch (col) {
	case COL_ID:
	case COL_KIND:
	  return true;
	default:
	  return false;
	}
    }

    /**
      * Tells the table if it should show the "MODIFIED" column.
      */
    void showDetails(boolean showDetails) {
	// Fires only when the flag flips, since a structure change makes the table rebuild its
	// columns.
	if (showDetails_ != showDetails) {
	  showDetails_ = showDetails;
	  fireTableStructureChanged();
	}
    }

    /**
      * Sets the sorting mode that will be used to sort
      * the bindings.
      * @see Sorter
      */
    void setSortingMode(int sortingMode) {
	sorter_.setSortingMode(sortingMode);
	// The bounds are inclusive, so an empty list sorts over 0 to -1.
	sorter_.sort(bindings_, 0, bindings_.size() - 1);
        fireTableDataChanged();
    }
    
    /**
      * Sets the base naming context for the table.
      */
    public boolean setContext(NamingContext nc) {
        boolean ret = true;

	// Starts empty, so if the fetch throws, the table is cleared, nc_ still changes and false is
	// returned.
	ExtendedBinding[] bindings = new ExtendedBinding[0];

	try {
	    bindings = BindingUtil.getBindingsFromContext(nc);
	}
        catch (SystemException e) {
            logger_.printException(e);
            ret = false;
	}

	// setSize makes every index valid before setElementAt fills it.
	bindings_ = new Vector(bindings.length);
	bindings_.setSize(bindings.length);
	for(int i = 0; i < bindings.length; ++i)
	    bindings_.setElementAt(new BindingInfo(nc, bindings[i]), i);

	sorter_.sort(bindings_, 0, bindings_.size() - 1);
	nc_ = nc;
	fireTableDataChanged();
        return ret;
    }

    /**
     * A context is bound with bind_context and anything else with bind. It returns false after
     * logging any failure, such as AlreadyBound when the new name is taken.
     */
    private boolean doBind(NamingContext nc, BindingInfo info,
			   NameComponent[] name) {
	try {
	    NamingContext newNC = info.getContext();
	    if (newNC != null)
		nc.bind_context(name, newNC);
	    else
		nc.bind(name, info.getObject());
	    return true;
	}
	catch (UserException e) {
	    logger_.printException(e);
	}
	catch (SystemException e) {
	    logger_.printException(e);
	}
	return false;
    }

    private void bindingAdded(BindingModel model, BindingInfo info) {
        // Events from any other model are ignored.
        if (model_ == model) {
            bindings_.addElement(info);
            // The row is appended at the end, not placed by the current sort.
            fireTableRowsInserted(bindings_.size() - 1, bindings_.size() - 1);            
        }
    }

    private void bindingRemoved(BindingModel model, NameComponent name) {
        if (model_ == model) {
            int max = bindings_.size();
            for (int i = 0; i < max; i++) {
                BindingInfo info = (BindingInfo) bindings_.elementAt(i);
                // Rows match on both id and kind, and only the first match is removed.
                if (info.getID().equals(name.id) && info.getKind().equals(name.kind)) {
                    bindings_.removeElementAt(i);
                    fireTableRowsDeleted(i, i);                
                    break;
                }
            }
        }
    }

    private void bindingChanged(BindingModel model, 
                                NameComponent old, NameComponent changed) {
        if (model_ == model) {
            int max = bindings_.size();
            for (int i = 0; i < max; i++) {
                BindingInfo info = (BindingInfo) bindings_.elementAt(i);
                ExtendedBinding bind = info.getBinding();
                if (bind.binding_name[0].id.equals(old.id) && bind.binding_name[0].kind.equals(old.kind)) {
                    // Changes the NameComponent held by the row's binding in place and stamps it
                    // with the current time in seconds.
                    bind.binding_name[0].id = changed.id;
                    bind.binding_name[0].kind = changed.kind;
                    bind.timestamp = (int) (System.currentTimeMillis() / 1000);
                    fireTableRowsUpdated(i, i);                
                    return;
                }
            }
        }
    }

    public void contextAdded(BindingModel model, NamingContext parent,
                              NamingContext child, NameComponent name) {
        // A name already shown is not added again; objectAdded has no such check.
        int max = bindings_.size();
        for (int i = 0; i < max; i++) {
            BindingInfo info = (BindingInfo) bindings_.elementAt(i);
            if (name.id.equals(info.getID()) && name.kind.equals(info.getKind())) 
                return;
        }

        NameComponent[] n = new NameComponent[1];
        n[0] = name;
        // Tagged as a context, so the new BindingInfo returns it from getContext.
        BindingUnion bo = new BindingUnion();
        bo.nc(child);
        ExtendedBinding bind = new ExtendedBinding(
                                        n, bo, (int) (System.currentTimeMillis() / 1000));
        BindingInfo info = new BindingInfo(parent, bind);
        bindingAdded(model, info);                
    }

    public void contextRemoved(BindingModel model, NameComponent name) {
        bindingRemoved(model, name);
    }

    public void contextChanged(BindingModel model, NameComponent old, NameComponent changed) {
        bindingChanged(model, old, changed);
    }

    public void objectAdded(BindingModel model, NamingContext parent,
                              org.omg.CORBA.Object child, NameComponent name) {
        NameComponent[] n = new NameComponent[1];
        n[0] = name;
        BindingUnion bo = new BindingUnion();
        // Tagged as an object, so getContext returns null for this row.
        bo.obj(child);
        ExtendedBinding bind = new ExtendedBinding(
                                        n, bo, (int) (System.currentTimeMillis() / 1000));

        BindingInfo info = new BindingInfo(parent, bind);
        bindingAdded(model, info);                
    }

    public void objectRemoved(BindingModel model, NameComponent name) {
        bindingRemoved(model, name);
    }

    public void objectChanged(BindingModel model, NameComponent old, NameComponent changed) {
        bindingChanged(model, old, changed);
    }
}
