/*
 * Binds a form view model to a layout holding one button and a progress bar. It drives the
 * button's text, its enabled state and its click handler, and whether the progress bar is visible.
 * Observable changes and model assignment set bits in one shared dirty-flag word under the
 * instance lock. executeBindings takes and clears that word, reads and re-registers only the
 * observables the set bits call for, and pushes the results into the views. Clicks reach
 * onViewClicked through a ClickBinding, which calls the model's action callback.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.prilenia.ui8.viewmodel.FormViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class BottomButtonBinding extends ProgressButtonBinding implements ClickBinding.ClickCallback {

    // region Binding class - boilerplate

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the two guideline ids to slots 3 and 4 of the array that mapBindings fills; the
     * constructor reads slots 0 to 2 as the root, the button and the progress bar.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Mapping views
        viewsWithIds.put(R.id.bottomButtonEnd, 3);
        viewsWithIds.put(R.id.bottomButtonStart, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit meanings: 0x1 text observable, 0x2 enabled, 0x4 loading, 0x8 model replaced, 0x10 full
     * rebind. Bits 0x20 and 0x40 are only ever set on the local copy inside executeBindings. Every
     * read and write of this field shown here happens inside synchronized(this).
     */
    private long firedDirtyFlags = 0xffffffffffffffffL;
    // endregion

    // region Constructor/Initialization

    public BottomButtonBinding(@Nullable final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        // Five slots: the root layout, the button, the progress bar and the two guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private BottomButtonBinding(final DataBindingComponent bindingComponent,
                                final View root, final Object[] bindings) {
        // The count of 3 matches the observable slots 0 to 2 that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3, (Button) bindings[1], (Guideline) bindings[3], (Guideline) bindings[4], (ProgressBar) bindings[2]);
        // Clears the view tags once mapBindings has used them to locate these views.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);

        // Ties this binding to the root view so the data binding runtime can find it again from
        // that view.
        setRootTag(root);

        // The source id 1 comes back as sourceId in onViewClicked, which ignores it.
        this.clickListener = new ClickBinding(this, 1);

        // Starts with the full-rebind bit, so the first executeBindings pass sets every view and
        // attaches the click listener.
        invalidateAll();
    }

    // endregion

    /*
     * This is where we bind the UI to the viewmodel. i.e. Bind visibility/colors/images/strings/etc.
     * Called on binding, and again if any of the properties has changed.
     */
    // region Bind View->ViewModel

    // region Flag updates
    // A field id of 0 means the whole observable changed.
    private boolean updateRegisterViewModelGetTitleDataBinderObservableStringProperty(final ObservableField<String> title, final int dirtyFlag) {
        // Only a change to the whole observable marks the text dirty; any other field id returns
        // false and triggers no rebind.
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateRegisterViewModelGetEnabledDataBinderObservableBooleanProperty(final ObservableBoolean enabled, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean updateRegisterViewModelGetLoadingDataBinderObservableBooleanProperty(final ObservableBoolean loading, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when one of the registered observables changes.
     *
     * @param localFieldId  The local id under which the observable was registered.
     * @param object        The observable that changed.
     * @param fieldId       The field id of the object.
     * @return              True if a binding event occurred.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // These local ids match the slots passed to updateRegistration: 0 text, 1 enabled, 2
        // loading. An unknown id leaves result false.
        switch (localFieldId) {
            case 0: {
                result = updateRegisterViewModelGetTitleDataBinderObservableStringProperty((ObservableField<String>) object, fieldId);
                break;
            }
            case 1: {
                result = updateRegisterViewModelGetEnabledDataBinderObservableBooleanProperty((ObservableBoolean) object, fieldId);
                break;
            }
            case 2: {
                result = updateRegisterViewModelGetLoadingDataBinderObservableBooleanProperty((ObservableBoolean) object, fieldId);
                break;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long processedFlags;
        // Takes a snapshot and clears the word under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            processedFlags = this.firedDirtyFlags;
            this.firedDirtyFlags = 0;
        }

        final FormViewModel viewModel = this.model;
        @Nullable String viewModelGetTitleDataBinderObservableStringPropertyInternal = null;
        boolean viewModelGetLoadingDataBinderObservableBooleanPropertyInternal = false;
        boolean notLoading = false;

        if ((processedFlags & 0x1FL) != 0L) {
            // 0x19 is text, model or full rebind.
            if ((processedFlags & 0x19L) != 0L) {
                // viewModel.title
                final ObservableField<String> viewModelGetTitleDataBinderObservableStringProperty = (viewModel != null) ? viewModel.text : null;
                // Moves the listener in slot 0 to the current observable, or drops it when the
                // model or its field is null.
                updateRegistration(0, viewModelGetTitleDataBinderObservableStringProperty);

                // viewModel.title.get()
                viewModelGetTitleDataBinderObservableStringPropertyInternal = viewModelGetTitleDataBinderObservableStringProperty != null ? viewModelGetTitleDataBinderObservableStringProperty.get() : null;
            }
            // 0x1E includes the enabled bit 0x2, because the button's enabled state also depends
            // on loading, so loading is read again on an enabled change.
            final long loadingFlags = processedFlags & 0x1EL;
            if (loadingFlags != 0L) {
                // viewModel.loading
                final ObservableBoolean viewModelGetLoadingDataBinderObservableBooleanProperty = (viewModel != null) ? viewModel.loading : null;
                updateRegistration(2, viewModelGetLoadingDataBinderObservableBooleanProperty);

                // viewModel.loading.get()
                viewModelGetLoadingDataBinderObservableBooleanPropertyInternal = viewModelGetLoadingDataBinderObservableBooleanProperty != null ? viewModelGetLoadingDataBinderObservableBooleanProperty.get() : false;
                notLoading = !viewModelGetLoadingDataBinderObservableBooleanPropertyInternal;
                if (loadingFlags != 0L) {
                    // 0x40: enabled has to be read, 0x20: the button stays disabled while loading
                    if (notLoading) {
                        processedFlags |= 0x40L;
                    } else {
                        processedFlags |= 0x20L;
                    }
                }
            }
        }

        boolean viewModelGetEnabledDataBinderObservableBooleanPropertyInternal = false;
        // Enabled is only read when not loading. While loading, the slot 1 registration is left as
        // it was and the value stays false.
        if ((processedFlags & 0x40L) != 0L) {
            // viewModel.enabled
            final ObservableBoolean viewModelGetEnabledDataBinderObservableBooleanProperty = (viewModel != null) ? viewModel.enabled : null;
            updateRegistration(1, viewModelGetEnabledDataBinderObservableBooleanProperty);

            // viewModel.enabled.get()
            viewModelGetEnabledDataBinderObservableBooleanPropertyInternal = viewModelGetEnabledDataBinderObservableBooleanProperty != null ? viewModelGetEnabledDataBinderObservableBooleanProperty.get() : false;
        }

        // Example: loading goes from true to false, giving flags 0x4. notLoading is true, so 0x40
        // is added and enabled is read. enabledFlags is 0x4, so setEnabled receives the enabled
        // value.
        final long enabledFlags = processedFlags & 0x1EL;
        // !viewModel.loading.get() && viewModel.enabled.get()
        final boolean valueBoolean = enabledFlags != 0L && notLoading ? viewModelGetEnabledDataBinderObservableBooleanPropertyInternal : false;
        if (enabledFlags != 0L) {
            this.button.setEnabled(valueBoolean);
        }
        // The click listener is attached only on a full rebind, which happens at construction and
        // on each invalidateAll.
        if ((processedFlags & 0x10L) != 0L) {
            ViewBindingAdapters.setOnThrottledClick(this.button, this.clickListener);
        }
        if ((processedFlags & 0x19L) != 0L) {
            // viewModel.title.get()
            TextViewBindingAdapter.setText(button, viewModelGetTitleDataBinderObservableStringPropertyInternal);
        }
        // 0x1C is loading, model or full rebind, so a change to enabled alone leaves the progress
        // bar untouched.
        if ((processedFlags & 0x1CL) != 0L) {
            // viewModel.loading.get()
            ViewBindingAdapters.setVisibleIf(progressBar, viewModelGetLoadingDataBinderObservableBooleanPropertyInternal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (firedDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setModel((FormViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // endregion

    // region Listeners/Bindings
    @Override
    public void setModel(@Nullable FormViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x8 sets the text, enabled and progress bar views on the next pass, but not the
            // click listener.
            firedDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ClickBinding.ClickCallback
    public final void onViewClicked(int sourceId, View view) {
        final FormViewModel viewModel = this.model;
        // A click with no model or no callback does nothing.
        if (viewModel != null) {
            final ActionCallback clickCallback = viewModel.callback;
            if (clickCallback != null) {
                clickCallback.onComplete();
            }
        }
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing and replaces any pending bits. This is still complete
            // because 0x10 falls within every mask tested in executeBindings: 0x1F, 0x19, 0x1E and
            // 0x1C.
            firedDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // endregion
}
