/*
 * Binds a ServiceListItem to a card row with a title, description, status text, icon and three
 * optional images, and routes taps on the card body and the icon back to the item's click handler.
 * setServiceItem and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * clears the bits and copies the item's fields to the views, while the click listeners are
 * attached only on a full refresh. onViewClicked reads the current item when a tap happens, so a
 * later setServiceItem changes what a tap reports without reattaching listeners.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.list.ServiceListItem;
import com.prilenia.ui8.services.models.DetailsService;

public class AdditionalServicesListItemUi8BindingImpl extends ServiceListItemBinding implements ClickBinding.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Holds the corresponding view reference.
    private final CardView cardView;
    private final ConstraintLayout constraintLayout;
    private final ImageView firstImage;
    private final ImageView secondImage;
    private final ImageView thirdImage;
    // Callbacks for click listeners.
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means a new item and bit 0x2 a full refresh; the constructor's invalidateAll
     * replaces this initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdditionalServicesListItemUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The nine-slot array holds the card in slot 0, the clickable ConstraintLayout in 1, the
        // views handed to the superclass in 2 to 5, and the three images in 6 to 8.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdditionalServicesListItemUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);

        this.iconImage.setTag(null);
        this.titleText.setTag(null);

        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.firstImage = (ImageView) bindings[6];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[7];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[8];
        this.thirdImage.setTag(null);

        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);

        // Listeners.
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        // Each ClickBinding carries its id back into onViewClicked: 1 for the card body, 2 for the
        // icon.
        mCallback2 = new ClickBinding(this, 2);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ServiceListItem viewModel = this.viewModel;

        Integer firstImageRes = null;
        Integer secondImageRes = null;
        Integer thirdImageRes = null;
        boolean isGone = false;
        int isGoneViewGone = 0;

        CharSequence statusText = null;
        CharSequence title = null;
        CharSequence description = null;
        float alpha = 0.0f;


        // The item's fields are read whether or not its bit is set; with no item bound the title,
        // texts and image ids are null, isGone is false and alpha is 0.0f, and those are the
        // values that reach the views.
        if (viewModel != null) {
            firstImageRes = viewModel.firstImageRes;
            secondImageRes = viewModel.secondImageRes;
            thirdImageRes = viewModel.thirdImageRes;
            isGone = viewModel.isGone;
            description = viewModel.description;
            statusText = viewModel.statusText;
            title = viewModel.title;
            alpha = viewModel.alpha;
        }


        if ((dirtyFlags & 3L) != 0) {
            // Example: an item with isGone true gives View.GONE and hides the subtitle; isGone
            // false, or no item, gives View.VISIBLE.
            isGoneViewGone = isGone ? View.GONE : View.VISIBLE;
        }

        // Listeners do not depend on the item, so they are set only on a full refresh; a
        // setServiceItem alone (flags 0x1) skips this block.
        if ((dirtyFlags & 2L) != 0) {
            this.iconImage.setOnClickListener(mCallback2);
            this.constraintLayout.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            ViewBindingAdapters.setViewAlpha(constraintLayout, alpha);
            ViewBindingAdapters.setImageResIfNotNull(this.firstImage, firstImageRes);
            ViewBindingAdapters.setImageResIfNotNull(this.secondImage, secondImageRes);
            ViewBindingAdapters.setImageResIfNotNull(this.thirdImage, thirdImageRes);

            TextViewBindingAdapter.setText(this.subtitleText,
                    description);
            this.subtitleText.setVisibility(isGoneViewGone);
            TextViewBindingAdapter
                    .setText(this.statusText, statusText);

        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the superclass gets a count of 0), so field changes
        // are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setServiceItem((com.prilenia.ui8.services.list.ServiceListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setServiceItem(@Nullable ServiceListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int callbackArg, View callbackView) {
        ServiceListItem viewModel = this.viewModel;
        ValueHandler<DetailsService> handler;
        // Both ids do the same thing, passing the item's service to its clickHandler, and do
        // nothing when the item or its handler is null.
        switch (callbackArg) {
            case 1:
                handler = viewModel != null ? viewModel.clickHandler : null;
                if (handler != null) {
                    handler.handle(viewModel.service);
                }
                break;

            case 2:
                handler = (viewModel != null ? viewModel.clickHandler : null);
                if (handler != null) {
                    handler.handle(viewModel.service);
                }
        }
    }
}
