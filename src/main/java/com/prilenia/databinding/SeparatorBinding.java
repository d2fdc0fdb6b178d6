/*
 * Binds an EditHomeItemViewData to a row with an image and a name, and routes throttled clicks on
 * the root layout to the view model's triggerItemClick. The binding registers no observable
 * fields, so only setViewModel (bit 1) and invalidateAll (bit 2) mark it dirty. On each pass,
 * executeBindings redraws the image and the name for either bit, but attaches the click listener
 * only for bit 2.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.edithome.EditHomeItemViewData;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class SeparatorBinding extends GuidelineImageBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The separator lines and the guideline take array indexes 3 to 5; the root layout, image and
     * name take indexes 0 to 2.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 3);
        viewsWithIds.put(com.lordemex.android.R.id.guideline1, 4);
        viewsWithIds.put(com.lordemex.android.R.id.separatingLine2, 5);
    }

    /**
     * The constructor assigns -1 again; both assignments make hasPendingBindings true until the
     * first pass.
     */
    private long dirtyFlags = -1;

    public SeparatorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private SeparatorBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent,
            view,
            0,
            (Guideline) os[4],
            (ImageView) os[1],
            (TextView) os[2],
            (View) os[3],
            (View) os[5]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so the field already exists when a bit 2
        // pass attaches it; ClickBinding calls back onViewClicked with source id 1.
        this.clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 3 = 2, so a full refresh redraws the image and the name and also attaches the
            // click listener.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // With no view model, 0 and a null name are still passed to the adapters whenever the mask
        // matches.
        int i = 0;
        EditHomeItemViewData editHomeItemViewData = viewModel;
        String itemName = null;
        // 3 = 1|2: either a new view model or a full refresh redraws the image and the name.
        long j2 = j & 3;
        if (j2 != 0 && editHomeItemViewData != null) {
            i = editHomeItemViewData.getItemImage();
            itemName = editHomeItemViewData.getItemName();
        }
        if (j2 != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.imageView, i);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        // setViewModel sets only bit 1, so the listener is attached once and not again for each
        // new view model; it reads viewModel at click time instead.
        if ((j & 2) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for the view model, the same id that setViewModel announces.
        if (13 == variableId) {
            setViewModel((EditHomeItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditHomeItemViewData editHomeItemViewData) {
        viewModel = editHomeItemViewData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The current view model is read at the moment of the click, so a click with no view model
        // set does nothing, and the source id is not used.
        EditHomeItemViewData editHomeItemViewData = viewModel;
        if (editHomeItemViewData != null) {
            editHomeItemViewData.triggerItemClick();
        }
    }
}
