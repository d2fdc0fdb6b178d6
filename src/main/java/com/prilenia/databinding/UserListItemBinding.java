/*
 * Binds one row of a selectable user list. The constructor maps six tagged views, creates click
 * and long-click listeners that call back into this class, and calls invalidateAll. Setting the
 * item through setVariable or setUserItem, or a change to the item's checked ObservableBoolean,
 * sets a dirty bit and requests a rebind; executeBindings then reads the item once and updates
 * only the views whose bits are set. A click hands the item's user to its listener field, and a
 * long click returns that listener's result.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.LongClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.account.users.list.SelectableUserListItem;

public class UserListItemBinding extends UsersListItemBinding implements ClickBinding.ClickCallback, LongClickBinding.LongClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    // views
    private final ImageView checkIcon;

    /**
     * Bit 0x1 means the checked value changed, 0x2 that a new item was set, and 0x4 a full
     * invalidation; executeBindings tests masks of these bits to choose which views to update.
     */
    private long mDirtyFlags;

    static {
        // With no included layouts and no id-only views, mapBindings finds all six slots by their
        // binding tags.
        INCLUDES = null;
        VIEW_IDS = null;
    }
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final View dividerView;
    private final TextView titleView;
    private final TextView subtitleView;


    private final View.OnClickListener clickListener;
    private final View.OnLongClickListener longClickListener;

    public UserListItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private UserListItemBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 1);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) (objects[0]);
        this.rootLayout.setTag(null);

        this.iconView = (ImageView) (objects[1]);
        this.iconView.setTag(null);
        this.dividerView = (View) (objects[2]);
        this.dividerView.setTag(null);
        this.titleView = (TextView) (objects[3]);
        this.titleView.setTag(null);
        this.subtitleView = (TextView) (objects[4]);
        this.subtitleView.setTag(null);
        this.checkIcon = (ImageView) (objects[5]);
        this.checkIcon.setTag(null);

        this.setRootTag(root);
        // listeners

        this.clickListener = new ClickBinding(this, 1);
        // The ids 1 and 2 given to the click and long-click listeners arrive as sourceView in
        // onViewClicked and onViewLongClicked, which ignore them.
        this.longClickListener = new LongClickBinding(this, 2);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1, so the next executeBindings refreshes
     * the selection state and divider without reloading the image or text.
     */
    private boolean onChangeSelectedState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SelectableUserListItem selectableUserListItem = viewModel;
        java.lang.CharSequence selectableUserListItemSubtitle = null;
        // ViewDataBinding.safeUnbox(labelRes)
        int selectableUserListItemLabelRes = 0;
        androidx.databinding.ObservableBoolean selectableUserListItemSelectedState = null;
        java.lang.String selectableUserListItemUserAvatar = null;
        java.lang.Integer omUserItemLabelRes2 = null;
        boolean selectableUserListItemEditable = false;
        int selectableUserListItemPermissionValue = 0;
        boolean mSelectedState = false;

        // Any of the three bits rereads the item; for example, a checked toggle gives flags 0x1,
        // which passes 0x7 but fails 0x6, so only the selection state and divider change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (selectableUserListItem != null) {
                    selectableUserListItemSelectedState = selectableUserListItem.checked;
                }
                // Registering local field 0 on the current checked observable (or on null when
                // there is no item) sends its later changes to onChangeSelectedState and drops the
                // observer on the previous value.
                updateRegistration(0, selectableUserListItemSelectedState);

                if (selectableUserListItemSelectedState != null) {

                    mSelectedState = selectableUserListItemSelectedState.get();
                }

            // With no item, every value keeps its default: null text, null avatar, label 0 and
            // editable false.
            if ((selectableUserListItem != null ? 1 : 0) != 0) {

                selectableUserListItemPermissionValue = selectableUserListItem.permissionValue;
                selectableUserListItemUserAvatar = selectableUserListItem.email;
                selectableUserListItemEditable = selectableUserListItem.editable;
                selectableUserListItemSubtitle = selectableUserListItem.subtitle;

                if ((selectableUserListItem.labelRes != null)) {

                    omUserItemLabelRes2 = selectableUserListItem.labelRes;
                    // A null labelRes leaves 0, and the subtitle is then cleared.
                    selectableUserListItemLabelRes = ViewDataBinding.safeUnbox(omUserItemLabelRes2);
                }

            }
        }
        // Listeners are attached only on a full invalidation (bit 0x4); setting an item gives 0x2
        // and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.rootLayout, this.clickListener);
            this.rootLayout.setOnLongClickListener(this.longClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.rootLayout, mSelectedState);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.dividerView, mSelectedState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The email field goes in as the URL argument and permissionValue as the placeholder
            // argument of the Glide helper.
            GlideBindingMethods.loadUrlImageWithPlaceholder(this.iconView, selectableUserListItemUserAvatar, selectableUserListItemPermissionValue);
            TextViewBindingAdapter.setText(this.titleView, selectableUserListItemSubtitle);
            // A nonzero labelRes is passed to setText(int), so it must be a string resource id.
            if (selectableUserListItemLabelRes != 0) {
                this.subtitleView.setText((selectableUserListItemLabelRes));
            } else {
                this.subtitleView.setText(null);
            }
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.checkIcon, selectableUserListItemEditable);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x4, which passes all three masks in executeBindings, so
                // every view and both listeners are applied again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setUserItem((SelectableUserListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserItem(SelectableUserListItem UserItem) {
        this.viewModel = UserItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind schedules executeBindings with bit 0x2 set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceView, android.view.View view) {
            // localize variables for thread safety
            SelectableUserListItem selectableUserListItemUser = viewModel;
            // A click with no item or no listener does nothing; otherwise the item's user is
            // passed to the listener's handle method.
            if (selectableUserListItemUser != null) {
                ValueHandler selectableUserListItemList = selectableUserListItemUser.listener;
                boolean sceneItemListSelector = selectableUserListItemList != null;
                if ((sceneItemListSelector)) {


                    selectableUserListItemList.handle(selectableUserListItemUser.user);
                }
            }
    }

    @Override
    public final boolean onViewLongClicked(int sourceView, View view) {
            // Returns false when there is no item or no listener, so the long press is reported as
            // not consumed; otherwise the listener's result decides.
            boolean handled = false;
            SelectableUserListItem item = viewModel;
            if (item != null) {
                SelectableUserListItem.UserSelectionListener listener = item.listener;
                if ((listener != null)) {


                    handled = listener.onItemLongClick(item.user);
                }
            }
            return handled;
    }
}
