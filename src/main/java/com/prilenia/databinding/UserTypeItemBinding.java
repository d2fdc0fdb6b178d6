/*
 * Binds a PermissionItem to a list row made of a root layout, an icon, a label and an action icon,
 * and sends taps back to the item. Setting the item or invalidating sets bits in dirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the instance lock and
 * updates only the views they cover. Row taps and action-icon taps reach onViewClicked through two
 * ClickBinding listeners with ids 1 and 2, which pass the item's permission to its listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.account.users.details.type.PermissionItem;

public class UserTypeItemBinding extends UserTypesListItemBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full bind. The starting value of -1 is
     * replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView labelView;
    private final ImageView actionIconView;
    private final View.OnClickListener rowClickListener;
    private final View.OnClickListener actionClickListener;

    public UserTypeItemBinding(DataBindingComponent component, View root) {
        // mapBindings collects the layout's four views into an array indexed 0 to 3, which the
        // private constructor casts in that order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        PermissionItem item;
        int titleRes = 0;
        Integer iconRes = null;
        Integer titleResId = null;

        // The flags are read and cleared together, so a change made during binding sets a fresh
        // bit and causes another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        item = userType;

        // Either bit reloads the item's resources. With a null item both stay null, and safeUnbox
        // turns the null title into 0.
        if ((dirty & 0x3L) != 0L) {
            if (item != null) {
                iconRes = item.descriptionResId;
                titleResId = item.titleResId;
            }

            titleRes = ViewDataBinding.safeUnbox(titleResId);
        }

        // Listeners are attached only on a full bind, because they are final and do not depend on
        // the item.
        if ((dirty & 0x2L) != 0L) {
            rootLayout.setOnClickListener(this.rowClickListener);
            this.actionIconView.setOnClickListener(this.actionClickListener);
        }

        if ((dirty & 0x3L) != 0L) {
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, iconRes);
            this.labelView.setText(titleRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, but 0x2 alone still passes the 0x3 mask, so the item
            // is rebound too.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // These ids match the ones given to the ClickBinding listeners in the constructor; any
        // other id is ignored.
        switch (sourceId) {
            case 1: {
                // The item is read at tap time, so a reused row reports the permission of whatever
                // item it currently shows.
                PermissionItem item = userType;
                if (item != null) {
                    ValueHandler handler = item.listener;
                    if (handler != null) {
                        handler.handle(item.permission);
                    }
                }
                break;
            }
            case 2: {
                PermissionItem item = userType;
                if (item != null) {
                    PermissionItem.PermissionItemListener listener = item.listener;
                    if (listener != null) {
                        listener.onPermissionDetails(item.permission);
                    }
                }
                break;
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Only BR.viewModel is accepted; returning false tells the caller this layout has no
        // variable with that id.
        if (BR.viewModel == variableId) {
            setUserTypeItem((PermissionItem) value);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setUserTypeItem(PermissionItem item) {
        this.userType = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private UserTypeItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.actionIconView = (ImageView) bindings[3];
        this.actionIconView.setTag(null);
        setRootTag(root);
        this.rowClickListener = new ClickBinding(this, 1);
        this.actionClickListener = new ClickBinding(this, 2);
        // Sets the full-bind bit so the first pass attaches listeners and draws the current item.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setUserTypeItem triggers a rebind.
        return false;
    }
}
