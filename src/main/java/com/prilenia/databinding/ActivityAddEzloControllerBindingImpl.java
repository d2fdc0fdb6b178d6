/*
 * Binds the add-Ezlo-controller screen: a root layout with two labels whose text is bolded from
 * string resources, plus the included back-title-bar binding. The bits are 0x1 for a header
 * change, 0x2 for a new view model and 0x4 for a full invalidation. setViewModel and invalidateAll
 * set bits under the lock and request a rebind. executeBindings then bolds the labels on a full
 * pass, passes the view model to the header when the model or the whole binding changed, and
 * always flushes the header's pending bindings. The lifecycle owner, invalidation and pending
 * checks are forwarded to the header.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityAddEzloControllerBindingImpl extends AddEzloControllerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    // views
    private final TextView settingsLabel;
    private final TextView enableLearningModeLabel;
    private long mDirtyFlags;

    public ActivityAddEzloControllerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four bound views: the root at 0, the settings label at 1, the learning-mode
        // label at 2 and the included title bar at 3, where the static include table below places
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAddEzloControllerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (LayoutBackTitleBarBinding) bindings[3]
        );
        // All bits start set; invalidateAll below narrows them to the full bit 4 and also
        // invalidates the header.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        settingsLabel = (TextView) bindings[1];
        settingsLabel.setTag(null);
        enableLearningModeLabel = (TextView) bindings[2];
        enableLearningModeLabel.setTag(null);
        setContainedBinding(headerView);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes =
                new IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"layout_back_title_bar"}
                , new int[]{3}
                , new int[]{R.layout.layout_back_title_bar}
        );
        sViewsWithIds = null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddEzloControllerViewModel viewModel = this.viewModel;
        // Mask 6 covers a new view model (0x2) and a full invalidation (0x4).
        long dirtyFlagsForViewModel = dirtyFlags & 6;
        // The labels depend only on string resources, so they are bolded once per full
        // invalidation and not on view model changes.
        if ((dirtyFlags & 4) != 0) {
            OldBaseTextBindingMethods.boldSubstring(settingsLabel, settingsLabel.getResources().getString(R.string.ui7_general_ucase_Settings));
            OldBaseTextBindingMethods.boldSubstring(enableLearningModeLabel, enableLearningModeLabel.getResources().getString(R.string.ui8_enable_learning_mode));
        }
        if (dirtyFlagsForViewModel != 0) {
            headerView.setViewModel(viewModel);
        }
        // Called on every pass, so changes flagged by the header itself (bit 0x1) still reach its
        // views.
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as pending work for this binding too.
        if (headerView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The header binding is local field 0, registered in the constructor through
                // setContainedBinding.
                return markDirtyTitle((LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean markDirtyTitle(LayoutBackTitleBarBinding viewAttached, int fieldId) {
        // Only field id 0 sets the header bit 0x1; other ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same owner, so any LiveData it binds is observed for the same
        // lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddEzloControllerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddEzloControllerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 0x2, so the next pass hands the new model to the header; the notify call
            // then tells this binding's observers about the change.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
