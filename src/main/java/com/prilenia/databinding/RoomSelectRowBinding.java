/*
 * Generated data binding for one room row in a room selection list: a root layout, a name label
 * and a selection icon. A RoomItemViewModel set through setViewModel or setVariable supplies an
 * observable name and an observable selected flag; a change to either sets a bit in dirtyFlags,
 * and executeBindings later reads the bits to update only the views that depend on them. Clicking
 * the root passes the view model's room to its selection handler.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.rooms.select.RoomItemViewModel;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

public class RoomSelectRowBinding extends SelectRoomListItemUi8Binding implements ClickBinding.ClickCallback {

    /**
     * Both null because the layout has no included layouts and no views that carry only an ID.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private final TextView labelText;

    private final ImageView iconView;

    private final View.OnClickListener clickListener;

    /**
     * Bits: 1 name changed, 2 selected flag changed, 4 view model replaced, 8 full rebind; always
     * read and written under synchronized (this).
     */
    private long dirtyFlags;

    public RoomSelectRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects three views for the private constructor, in the order root layout,
        // label, icon.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the flag dirty; any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Takes and clears the flags under the lock, so a change arriving during binding sets a new
     * bit for the next pass. Mask 13 is 1, 4 or 8 and drives the label; 14 is 2, 4 or 8 and drives
     * the icon. For example, a name change alone gives 1: the label is re-read and set, while the
     * icon and click listener are left as they are.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        ObservableField<String> observableValue;
        long j;
        String p;
        ObservableBoolean observableBoolean;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoomItemViewModel viewModel = this.mViewModel;
        boolean enabled = false;
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                if (viewModel != null) {
                    observableValue = viewModel.name;
                } else {
                    observableValue = null;
                }
                // Moves slot 0's listener onto the current name observable, so a replaced view
                // model's old observable no longer reports changes here.
                updateRegistration(0, observableValue);
                if (observableValue != null) {
                    p = observableValue.get();
                } else {
                    p = null;
                }
            } else {
                p = null;
            }
            if ((j & 14) != 0) {
                if (viewModel != null) {
                    observableBoolean = viewModel.selected;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    // A null view model or observable leaves enabled false, so the icon shows as not
                    // selected.
                    enabled = observableBoolean.get();
                }
            }
        } else {
            p = null;
        }
        // The listener never changes, so it is assigned only on a full rebind.
        if ((j & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.labelText, p);
        }
        if ((j & 14) != 0) {
            ViewBindingAdapters.setSelectedState(this.iconView, enabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the name observable and slot 1 the selected flag, matching the updateRegistration
     * calls; other slots are ignored.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelName((ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
    }

    /**
     * Does nothing when the view model or its selection handler is null; otherwise the handler
     * gets the row's room.
     */
    @Override // com.prilenia.listeners.ClickBinding.ClickCallback
    public final void onViewClicked(int sourceId, View view) {
        ValueHandler<Room> valueHandler;
        int hasViewModel;
        RoomItemViewModel viewModel = this.mViewModel;
        int hasHandler = 0;
        if (viewModel != null) {
            hasViewModel = 1;
        } else {
            hasViewModel = 0;
        }
        if (hasViewModel != 0) {
            valueHandler = viewModel.selectionHandler;
        } else {
            valueHandler = null;
        }
        if (valueHandler != null) {
            hasHandler = 1;
        }
        if (hasHandler != 0) {
            valueHandler.handle(viewModel.room);
        }
    }

    /**
     * Only BR.viewModel is accepted; a value of another type fails the cast.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((RoomItemViewModel) variable);
        return true;
    }

    /**
     * Bit 4 makes the next pass re-read both the name and the selected flag from the new view
     * model.
     */
    @Override // com.prilenia.databinding.SelectRoomListItemUi8Binding
    public void setViewModel(RoomItemViewModel roomItemViewModel) {
        this.mViewModel = roomItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private RoomSelectRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Two observable slots are reserved, one for the name and one for the selected flag.
        super(dataBindingComponent, view, 2);
        // Every bit is set before the views are wired. invalidateAll() then narrows this to the full-rebind
        // flag.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.labelText = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.iconView = imageView;
        imageView.setTag(null);
        // Must run before invalidateAll(), so the root view is attached to this binding before the first
        // rebind is requested.
        setRootTag(view);
        // Routes clicks back to onViewClicked with source id 1.
        this.clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }
}
