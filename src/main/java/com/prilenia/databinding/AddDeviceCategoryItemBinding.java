/*
 * Binds one category row, a LinearLayout holding an icon, a title and a subtitle, to the inherited
 * CategoryItemViewModel. setCategory stores the view model and sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings uses the bits gathered since the last pass to copy name, iconUrl and
 * description into the views. A click anywhere on the row reaches onViewClicked, which passes the
 * view model's categoryItem to the view model's own click listener.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.adddevice.categories.viewmodel.CategoryItemViewModel;
import com.lordemex.android.R;

public class AddDeviceCategoryItemBinding extends CategoriesBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView icon;
    private final TextView title;
    private final TextView subtitle;
    // listeners
    private final View.OnClickListener clickListener;
    // every binding starts out dirty
    private long dirtyFlags = 0xffffffffffffffffL;

    public AddDeviceCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the four bound views by index, and the
        // private constructor casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setCategory that arrives during a
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = null;
        // This local shadows the ImageView field of the same name, which is why the view is
        // reached as this.icon below.
        String icon = null;
        String description = null;

        CategoryItemViewModel categoryItemViewModel = viewModel;
        // Mask 3 covers a new view model (bit 1) and full invalidation (bit 2); with a null view
        // model all three strings stay null and are pushed to the views as null.
        if ((dirtyFlags & 3L) != 0) {
            if (categoryItemViewModel != null) {
                name = categoryItemViewModel.name;
                icon = categoryItemViewModel.iconUrl;
                description = categoryItemViewModel.description;
            }
        }
        // The listener is attached only on full invalidation because it never changes; the view
        // model is read when the click happens.
        if ((dirtyFlags & 2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 3L) != 0) {
            GlideBindingMethods.loadUrlImageWithDrawable(this.icon, icon,
                    AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.zwave_extender));
            TextViewBindingAdapter.setText(title, name);
            TextViewBindingAdapter.setText(subtitle, description);
        }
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
            // Bit 2 is assigned rather than ORed because mask 3 already contains it, so earlier
            // bits add nothing.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered for this layout, so no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public final void onViewClicked(int id, android.view.View v) {
        final CategoryItemViewModel viewModel = this.viewModel;
        // A null view model or a null listener makes the click do nothing.
        if ((viewModel != null) && (viewModel.clickListener != null)) {
            viewModel.clickListener.handle(viewModel.categoryItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted and any other id returns false; a value of the wrong
        // type fails the cast.
        if (17 == variableId) {
            setCategory((CategoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(CategoryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 refreshes the texts and the icon but leaves the click listener alone.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    private AddDeviceCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }


}
