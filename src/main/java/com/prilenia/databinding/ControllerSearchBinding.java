/*
 * Binds a fixed controller-search layout that has no variables, so every value it shows comes from
 * app resources. The public constructor resolves the eight view slots through mapBindings, and the
 * private one hands them to the ScrollViewBinding base and calls invalidateAll. The resulting
 * rebind runs executeBindings once to bold a highlighted substring, fit a drawable into the second
 * image and strike through the second text. After that, only another invalidateAll sets the dirty
 * bit again.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;

public class ControllerSearchBinding extends ScrollViewBinding   {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views found by id rather than by binding tag land in slots 4 to 7. Slot 0 is the root
        // ScrollView, and slots 1 to 3 are the tagged views used below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.controllerImage, 4);
        viewsWithIds.put(R.id.retryButton, 5);
        viewsWithIds.put(R.id.scanButton, 6);
        viewsWithIds.put(R.id.searchingLayoutBottomMessage, 7);
    }

    // views
    private final TextView mboundView1;

    public ControllerSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ControllerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ScrollView) bindings[0]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
        );
        this.mboundView1 = (TextView) bindings[1];
        // Drops the binding tags that mapBindings matched on, now that the views are held in
        // fields.
        this.mboundView1.setTag(null);
        this.secondImage.setTag(null);
        this.scrollView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding reads, so assigning it rather than OR-ing
                // loses nothing.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, because no setter or observable sets 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            OldBaseTextBindingMethods.boldSubstring(this.mboundView1, this.mboundView1.getResources().getString(R.string.ui8_m_no_network_controllers_highlight));
            GlideBindingMethods.fitDrawableToView(this.secondImage, AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.room));
            ViewBindingAdapters.setStrikeThrough(this.secondTextView, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
