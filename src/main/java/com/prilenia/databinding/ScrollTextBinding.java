/*
 * Fills a scrolling panel with an image and a text for one permission level, taken from
 * PermissionLevelData. setUserType stores the data in the inherited mUser field and sets flag 0x1,
 * and invalidateAll sets 0x2. Under mask 0x3, executeBindings reads iconRes for the image and
 * descriptionRes for the text and applies both. setVariable accepts only BR.viewModel, and the
 * three views are found by binding tags, so no id table is needed.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.account.users.details.type.PermissionLevelData;

public class ScrollTextBinding extends PermissionLevelDetailsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ScrollTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScrollTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setUserType((PermissionLevelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserType(PermissionLevelData UserType) {
        this.mUser = UserType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under BR.viewModel, the same id setVariable accepts,
        // then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        PermissionLevelData user = mUser;
        int userTitleRes = 0;
        int userDescriptionRes = 0;
        // Kept boxed so that a null user, or a null descriptionRes, reaches safeUnbox and becomes
        // 0.
        Integer userDescriptionResGetInt = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.titleRes
                    userTitleRes = user.iconRes;
                    // read user.descriptionRes
                    userDescriptionResGetInt = user.descriptionRes;
                }

                // unbox user.descriptionRes, null becoming 0
                userDescriptionRes = safeUnbox(userDescriptionResGetInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // userTitleRes holds the icon resource read above, or 0 for a null user, and the
            // adapter receives it as is.
            ViewBindingAdapters.setImageResIfNotNull(this.mboundView1, userTitleRes);
            // Uses the int overload of setText, so the value is taken as a string resource id; a
            // null user or description gives 0.
            this.mboundView2.setText(userDescriptionRes);
        }
    }

}
