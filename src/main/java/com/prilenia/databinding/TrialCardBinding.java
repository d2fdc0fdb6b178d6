/*
 * Binds a trial card layout to a ProgressDialogModel so that tapping the action button calls the
 * model's onPositiveClick. setModel stores the model and requests a rebind. executeBindings then
 * points one reused TrialClickListener at the current model and attaches it, or clears the
 * button's listener when the model is null. The four trial text views are only located by id and
 * passed to ActionButtonBinding; nothing here sets their content.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrialCardBinding extends ActionButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Text views take slots 2 to 5 by id; slot 0 is the CardView root and slot 1 the tagged
        // action button, hence 6 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lordemex.android.R.id.tVTrialHeader, 2);
        viewsWithIds.put(com.lordemex.android.R.id.tVTrialContent, 3);
        viewsWithIds.put(com.lordemex.android.R.id.tVTrialMore, 4);
        viewsWithIds.put(com.lordemex.android.R.id.tVTrialUrl, 5);
    }
    /**
     * Single listener instance kept across binds; bindActions only changes the model it forwards
     * to.
     */
    private TrialCardBinding.TrialClickListener mViewModelOnPositiveClickAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new model and 0x2 a full invalidate; both are in mask 0x3.
     */
    private long dirtyFlags = -1L;
    private final CardView cardView;

    public TrialCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private TrialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.actionButton.setTag(null);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and the value is cast to ProgressDialogModel, so a value
        // of another type fails with ClassCastException.
        if (BR.viewModel == variableId) {
            setModel((com.prilenia.ui8.base.dialog.ProgressDialogModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.prilenia.ui8.base.dialog.ProgressDialogModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.prilenia.ui8.base.dialog.ProgressDialogModel viewModel = this.viewModel;
        // Stays null when the model is null, so the button's click listener is removed rather than
        // left pointing at an older model.
        TrialCardBinding.TrialClickListener viewModelOnPositiveClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // the click listener is created once and rebound to the current model
                    if (mViewModelOnPositiveClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnPositiveClickAndroidViewViewOnClickListener = new TrialClickListener();
                    }
                    viewModelOnPositiveClickAndroidViewViewOnClickListener = mViewModelOnPositiveClickAndroidViewViewOnClickListener.bindActions(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(viewModelOnPositiveClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * One instance is shared, so the latest bindActions call decides which model receives the
     * clicks.
     */
    public static class TrialClickListener implements android.view.View.OnClickListener{
        private com.prilenia.ui8.base.dialog.ProgressDialogModel actions;
        public TrialClickListener bindActions(com.prilenia.ui8.base.dialog.ProgressDialogModel actions) {
            final TrialClickListener bindActions = this;
            bindActions.actions = actions;
            // Stores the model even when it is null, but returns null in that case, so
            // executeBindings never attaches a listener that holds no model.
            return (actions == null) ? null : bindActions;
        }
        @Override
        public void onClick(android.view.View view) {
            // actions is non-null whenever the listener was attached through executeBindings,
            // since it is only attached right after bindActions with a non-null model.
            actions.onPositiveClick(view);
        }
    }
}
