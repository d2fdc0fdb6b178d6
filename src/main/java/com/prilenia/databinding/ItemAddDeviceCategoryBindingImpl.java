/*
 * Binds one category row of the add-device list: a CategoryViewModel's name and iconUrl
 * observables feed a title TextView and an icon ImageView, and a click on the row hands the view
 * model's category item to its click listener. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates just the views they affect.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.adddevice.categories.items.CategoryItem;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryViewModel;
import com.lordemex.android.R;

public class ItemAddDeviceCategoryBindingImpl extends ItemAddDeviceCategoryBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // Bits: 1 name, 2 iconUrl, 4 categoryViewModel, 8 initial bind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView icon;
    private final TextView titleText;
    private final View.OnClickListener clickListener;

    public ItemAddDeviceCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's three views into an array with the root layout at 0, the icon at 1 and
        // the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAddDeviceCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 watches the name field and slot 1 the iconUrl field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        clickListener = new ClickBinding(this, 1);
        // Sets only the initial-bind bit 8; the value mask in executeBindings includes 8, so the
        // first pass still loads the image, sets the title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (17 == variableId) {
            setViewModel((CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CategoryViewModel ViewModel) {
        this.categoryViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 marks the view model as replaced, so the next pass re-reads and re-registers
            // both observables.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only a field id of 0 counts as a change; it sets bit 1, which redraws the title and
        // reloads the image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        // An iconUrl change sets bit 2, which lies outside the title mask 13, so only the image is
        // reloaded.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryViewModel categoryViewModel = this.categoryViewModel;
        String categoryViewModelIconUrlGet = null;
        long valueFlags = dirtyFlags & 15L;
        String TitleGet;

        if (valueFlags != 0) {
            ObservableField<String> categoryViewModelName;
            ObservableField<String> categoryViewModelIconUrl;
            if (categoryViewModel != null) {
                categoryViewModelName = categoryViewModel.name;
                categoryViewModelIconUrl = categoryViewModel.iconUrl;
            } else {
                categoryViewModelIconUrl = null;
                categoryViewModelName = null;
            }
            // Points slots 0 and 1 at the current observables so their later changes reach
            // onFieldChange; with a null view model both slots are given null.
            updateRegistration(0, categoryViewModelName);
            updateRegistration(1, categoryViewModelIconUrl);

            if (categoryViewModelName != null) {
                TitleGet = categoryViewModelName.get();
            } else {
                TitleGet = null;
            }
            if (categoryViewModelIconUrl != null) {
                categoryViewModelIconUrlGet = categoryViewModelIconUrl.get();
            }
        } else {
            TitleGet = null;
        }
        if ((dirtyFlags & 8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (valueFlags != 0) {
            ImageView iconView = this.icon;
            GlideBindingMethods.loadTypedImage(iconView, categoryViewModelIconUrlGet,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.zwave_extender), TitleGet,
                    AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.wizard_controller_icon));
        }
        // Mask 13 is bits 1, 4 and 8: for example a dirty value of 2 (iconUrl only) reloads the
        // image but leaves the title text unchanged, while 1 or 4 also sets it.
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, TitleGet);
        }
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // The view model is read at click time, so a click after setViewModel(null), or with no
        // click listener set, does nothing.
        CategoryViewModel categoryViewModel = this.categoryViewModel;
        if (categoryViewModel != null) {
            ValueHandler<CategoryItem> categoryViewModelClickListener = categoryViewModel.clickListener;
            if (categoryViewModelClickListener != null) {
                categoryViewModelClickListener.handle(categoryViewModel.categoryItem);
            }
        }
    }
}
