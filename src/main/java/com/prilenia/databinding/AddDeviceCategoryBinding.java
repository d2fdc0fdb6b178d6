/*
 * Binds one device category row. A StaticCategoryViewModel supplies observable icon, name and
 * description resource ids and a flag for the title's visibility, and a click on the row is passed
 * to the view model's click handler along with its static item. Setting the view model, or a
 * change in one of its observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, reads only the values whose masks match, and
 * re-registers observers on what it read before updating the views. Every flag update happens
 * under the binding's own lock.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.viewmodel.StaticCategoryViewModel;
import com.lordemex.android.R;

public class AddDeviceCategoryBinding extends CategoryItemBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids but no bound expressions. mapBindings puts them in slots 4 and 5,
        // and the constructor passes those slots to the superclass as the arrow image and the
        // separating line.
        sViewsWithIds.put(R.id.arrowIV, 4);
        sViewsWithIds.put(R.id.separatingLine1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 is local field 0 (icon), 0x2 is field 1 (name), 0x4 is field 2 (description), 0x8 is
     * a new view model and 0x10 is a full refresh. Starting with every bit set keeps bindings
     * pending until the constructor's invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots hold the tagged views at 0 to 3 and the id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddDeviceCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18 and 0x10).
                // The next pass therefore rebinds every view and re-attaches the click listener.
                // Assigning instead of OR-ing drops older bits, but the full refresh covers them
                // anyway.
                mDirtyFlags = 0x10L;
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
        if (17 == variableId) {
            setViewModel((StaticCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StaticCategoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches every value mask: 0x8 & 0x19, 0x8 & 0x1a, 0x8 & 0x1c and 0x8 & 0x18 are
            // all non-zero. Every value is therefore read again from the new model, but the click
            // listener is not re-attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A true result
        // marks the binding dirty so that it rebinds.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSubtitleObservable((ObservableInt) object, fieldId);
            case 2 :
                return onChangeCountObservable((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountObservable(ObservableInt observable, int fieldId) {
        // Bit 0x4 reaches only the description block. For example, flags 0x4 give 0x4 & 0x19 = 0,
        // 0x4 & 0x1a = 0 and 0x4 & 0x1c = 0x4, so only the subtitle text is set again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceViewId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StaticCategoryViewModel viewModel = this.viewModel;



        // The view model and its handler are read when the click happens, so a model set later is
        // used without a rebind. A null model or a null handler makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onClick
            ValueHandler<CategoryItem> viewModelOnClick = viewModel.getClickListener();

            if (viewModelOnClick != null) {
                viewModelOnClick.handle(viewModel.getStaticItem());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are being set adds fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        StaticCategoryViewModel viewModel = this.viewModel;
        int viewModelGetIcon = 0;
        int viewModelGetTitle = 0;
        int viewModelGetSubtitle = 0;
        boolean viewModelTitleVisible = false;
        ObservableInt viewModelIcon = null;
        ObservableInt viewModelTitle = null;
        ObservableInt viewModelSubtitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {



            if((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIconRes();
                    }
                    // This runs even when the view model is null, so slot 0 moves to the current
                    // observable or is dropped. Later icon changes then arrive in onFieldChange as
                    // slot 0 and set bit 0x1.
                    updateRegistration(0, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelGetIcon = viewModelIcon.get();
                    }
            }
            if((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getNameRes();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelGetTitle = viewModelTitle.get();
                    }
            }
            if((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getDescriptionRes();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelGetSubtitle = viewModelSubtitle.get();
                    }
            }
            // isSmartStart is a plain read with no registration. A change to it reaches the title
            // only when the view model is set again or everything is invalidated (bits 0x8 or
            // 0x10).
            if((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelTitleVisible = viewModel.isSmartStart();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.title.setText(viewModelGetTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.title, viewModelTitleVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setImageResIfNotNull(this.icon, viewModelGetIcon);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.subtitle.setText(viewModelGetSubtitle);
        }
    }
}
