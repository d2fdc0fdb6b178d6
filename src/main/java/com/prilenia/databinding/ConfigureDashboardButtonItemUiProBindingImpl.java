/*
 * Binds a single text view, which is itself the layout root, to a ButtonViewModel: the text shows
 * the model's observable title and a tap calls the model's click. Replacing the item or setting
 * its title marks dirty bits and requests a rebind. executeBindings rereads the title, moves the
 * observable registration to the current field and sets the text. The click handler is attached
 * only in the pass after invalidateAll and reads the item when the tap arrives.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ConfigureDashboardButtonItemUiProBindingImpl extends ConfigureDashboardButtonItemUiProBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no extra ids: the only mapped view is the root text view in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView titleTextView;

    // one bit per binding that still has to be evaluated
    private long mDirtyFlags = -1;

    public ConfigureDashboardButtonItemUiProBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConfigureDashboardButtonItemUiProBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.titleTextView = (TextView) bindings[0];
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setConfigureItem((com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigureItem(@Nullable com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel configureItem) {
        this.configureItem = configureItem;
        synchronized(this) {
            // 0x2 marks a new item; 0x1 comes from onChangeText and 0x4 from invalidateAll, which
            // also replaces the -1 start.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        // ObservableField reports a set as field id 0, so only that id marks the text dirty and
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> text = null;
        com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel configureItem = this.configureItem;
        java.lang.String title = null;

        // Any of the three bits rereads the title; if the item or its title field is null, the
        // text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (configureItem != null) {
                    text = configureItem.getTitle();
                }
                // Moves observable slot 0 to the current title field, clearing it when there is
                // none, so an old item's field no longer triggers rebinds.
                updateRegistration(0, text);

                if (text != null) {
                    title = text.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        // Bit 0x4 is only set by invalidateAll, so a title change (0x1) or a new item (0x2)
        // updates the text without re-attaching the handler.
        if ((dirtyFlags & 0x4L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.titleTextView, mCallback6);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback6;

	@Override
	public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
        com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel configureItem = this.configureItem;
        boolean configureItemJavaLangObjectNull = false;

        configureItemJavaLangObjectNull = (configureItem) != (null);
        // With no item the tap is ignored.
        if (configureItemJavaLangObjectNull) {
            configureItem.click();
        }
	}
}
