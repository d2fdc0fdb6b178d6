/*
 * Binds one emergency contact row: the EmergencyContactItem supplies a title and subtitle for two
 * text views and a primary flag for a divider, and its listener receives taps. setItem stores the
 * item, sets a dirty bit and requests a rebind; executeBindings later takes and clears the bits
 * under the object lock and writes only what they cover. The click listeners are attached once and
 * read the current item at click time, so a new item needs no new listeners.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.LongClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactItem;

public class EmergencyContactListItemLayoutBindingImpl extends EmergencyContactListItemLayoutBinding implements LongClickBinding.LongClickCallback, ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new item and bit 2 the pending first pass; the constructor's invalidateAll
     * replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final View mDividerView;
    private final FrameLayout mRoot;

    private final View.OnLongClickListener mLongClickListener;
    private final View.OnClickListener mClickListener;

    public EmergencyContactListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the four bound views indexed 0 to 3, which the private constructor
        // casts in that order, so a layout whose views differ in type or order makes those casts
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private EmergencyContactListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mRoot = (FrameLayout) objects[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) objects[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) objects[2];
        this.mSubtitleView.setTag(null);
        this.mDividerView = (View) objects[3];
        this.mDividerView.setTag(null);
        setRootTag(root);
        // Both handlers below ignore sourceId, so the ids 2 and 1 change nothing about their
        // behavior.
        this.mLongClickListener = new LongClickBinding(this, 2);
        this.mClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((EmergencyContactItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(EmergencyContactItem ContactsListView) {
        this.contactsListView = ContactsListView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CharSequence contactTitle = null;
        boolean isPrimary = false;
        // Zeroing the flags under the lock lets a setItem made during this pass set fresh bits for
        // a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharSequence contactSubtitle = null;
        EmergencyContactItem contactsListView = this.contactsListView;
        // Either bit refreshes the views; with no item the values stay null and false, so
        // dirtyFlags 2 with a null item clears both texts and passes false for the divider.
        long j = dirtyFlags & 3;
        if (!(j == 0 || contactsListView == null)) {
            contactTitle = contactsListView.title;
            isPrimary = contactsListView.primary;
            contactSubtitle = contactsListView.subtitle;
        }
        // Only bit 2 from invalidateAll attaches the listeners, so later setItem calls keep them.
        if ((dirtyFlags & 2) != 0) {
            this.mRoot.setOnClickListener(this.mClickListener);
            this.mRoot.setOnLongClickListener(this.mLongClickListener);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, contactTitle);
            TextViewBindingAdapter.setText(this.mSubtitleView, contactSubtitle);
            ViewBindingAdapters.setVisibleIf(this.mDividerView, isPrimary);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View v) {
        EmergencyContactItem contactsListView = this.contactsListView;
        if (!(contactsListView == null)) {
            ValueHandler listener = contactsListView.listener;
            if (!(listener == null)) {
                listener.handle(contactsListView.contact);
            }
        }
    }

    @Override
    public final boolean onViewLongClicked(int sourceId, View v) {
        // With no item or no listener the method returns false, leaving the long click unconsumed.
        boolean eventHandled = false;
        EmergencyContactItem contactsListView = this.contactsListView;
        if (!(contactsListView == null)) {
            EmergencyContactItem.OnItemLongClickListener listener = contactsListView.listener;
            if (!(listener == null)) {
                eventHandled = listener.onItemLongClick(contactsListView.contact);
            }
        }
        return eventHandled;
    }
}
