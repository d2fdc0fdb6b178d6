/*
 * Fills one card from an AddElementItemView controller. executeBindings reads the controller's
 * image resource and name into iconView and titleView, and a throttled click on the root layout
 * calls the controller's performClick. Two dirty bits drive the card: 0x1 from setController and
 * 0x2 from invalidateAll. The card watches no observables, so its content refreshes only when a
 * controller is set or the binding is invalidated.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.addelements.AddElementItemView;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;

/**
 * Binding for one guideline card: it shows an AddElementItemView's image and name and forwards taps on
 * the whole card to the item.
 */
public class GuidelineBinding extends GuidelineCardBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener1;

    /**
     * Bit 0x1 means the controller changed and 0x2 means a full rebind; the -1 set here is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public GuidelineBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private GuidelineBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has anything to dispatch.
        super(bindingComponent, root, 0, (Guideline) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        this.clickListener1 = new ClickBinding(this, 1);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 is enough, because both tests in executeBindings include that bit.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 13 is accepted, the same id that setController passes to
        // notifyPropertyChanged; other ids return false.
        if (13 == variableId) {
            this.setController((AddElementItemView) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setController(@Nullable AddElementItemView controller) {
        this.controller = controller;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0L;
        }
        // With no controller, the image resource stays 0 and the name stays null, and these
        // defaults are still applied to the views.
        int imageRes = 0;
        AddElementItemView item=this.controller;
        String itemName= null;

        // Mask 3 rebinds content on a controller change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 3) != 0L) {
            if (item!=null) {
                imageRes = item.getItemImage();
                itemName = item.getItemName();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, imageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, (CharSequence)itemName);
        }

        // The click listener is attached only on a full rebind, since the handler reads the
        // controller at tap time.
        if ((dirtyFlags & 2) != 0L) {
            ViewBindingAdapters.setOnThrottledClick(this.rootLayout, this.clickListener1);
        }
    }


    @Override
    public final void onViewClicked(int id, @Nullable View view) {
        // The id is ignored because this card has a single listener; a tap with no controller does
        // nothing.
        AddElementItemView handler = this.controller;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.performClick();
        }
    }

    static {
        // The guideline and separator have no expressions; their ids place them at slots 3 and 4
        // of the 5 slots mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.guideline1, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 4);
    }
}
