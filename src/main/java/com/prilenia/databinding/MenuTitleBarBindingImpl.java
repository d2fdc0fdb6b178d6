/*
 * Concrete binding for a menu title bar layout whose root view is a LinearLayout. It maps twelve
 * view slots once, passes ten of them to the MenuTitleBarBinding constructor, and wraps slot 1 in
 * a nested ProgressStateBinding when that view is present. No variables are stored and no fields
 * are observed, so the dirty flag only records that a rebind has been requested. executeBindings
 * then clears the flag without touching any view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.TitleActivityTextView;

public class MenuTitleBarBindingImpl extends MenuTitleBarBinding {

    // region Variables
    // Views
    @NonNull private final LinearLayout mboundView0;
    /**
     * Null when slot 1 held no view, so any code that reads this field must check for null first.
     */
    @Nullable private final ProgressStateBinding mboundView1;

    // Other
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. The map is filled in the static block
     * at the end of the class, before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so a rebind counts as pending until invalidateAll narrows the value to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    // endregion



    // region Constructors
    public MenuTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 the included progress view, and 2 to 11 the ids
        // registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MenuTitleBarBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order rather than slot order.
        // Moving an id to another slot in the static block therefore means updating the matching
        // cast here.
        super(bindingComponent, root, 0,
            (TextView) bindings[5],
            (ImageButton) bindings[11],
            (FrameLayout) bindings[8],
            (Guideline) bindings[4],
            (Guideline) bindings[3],
            (ImageButton) bindings[9],
            (ImageButton) bindings[10],
            (ConstraintLayout) bindings[2],
            (TextView) bindings[6],
            (TitleActivityTextView) bindings[7]);
        // Slot 1 can be null, so the nested binding is only created when that view exists.
        this.mboundView1 = bindings[1] != null ? ProgressStateBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with 0x1, which executeBindings clears.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    // endregion



    // region Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    // endregion



    // region Static initializer
    static {
        // Each slot number here must match the index cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.menuBar, 2);
        sViewsWithIds.put(com.lordemex.android.R.id.guideline_start, 3);
        sViewsWithIds.put(com.lordemex.android.R.id.guideline_end, 4);
        sViewsWithIds.put(com.lordemex.android.R.id.backButton, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.menuButton, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.titleTextView, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.buttonsFL, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.helpButton, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.infoButton, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.btnLinkToVideoView, 11);
    }
    // endregion
}
