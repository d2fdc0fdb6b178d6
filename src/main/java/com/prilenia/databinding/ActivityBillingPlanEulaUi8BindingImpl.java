/*
 * Binds the EULA screen to an EulaViewModel. The model's text observable fills messageText, its
 * checked observable shows or hides checkboxContainer, and button2's click runs acceptAction.
 * firedDirtyFlags is the shared state, set under a lock by the text callback (0x1), checked
 * callback (0x2), setEula (0x4) and invalidateAll (0x8). executeBindings takes and clears the
 * flags and refreshes only views whose masks match. setVariable accepts the model under
 * BR.viewModel and forwards it to setEula.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.billing.eula.EulaViewModel;

import rx.functions.Action0;

public class ActivityBillingPlanEulaUi8BindingImpl extends ActivityBillingPlanEulaUi8Binding implements ClickBinding.ClickCallback {

    // region Constructor/Initialization

    static {
        // No included layouts and no views mapped by id
        includedLayouts = null;
        // With no includes or id map, mapBindings fills only tagged views into the five slots;
        // slot 4 may stay empty, which the constructor checks.
        viewsWithIds = null;
    }

    public ActivityBillingPlanEulaUi8BindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ActivityBillingPlanEulaUi8BindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 reserves observer slots for the text and checked observables.
        super(bindingComponent, root, 2);

        // The title bar binding exists only if slot 4 holds a view; otherwise the field is null.
        this.titleBar = bindings[4] != null ? IncludedLayoutBinding.bind((View) bindings[4]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.checkboxContainer = (LinearLayout) bindings[2];
        this.checkboxContainer.setTag(null);
        this.button2 = (Button) bindings[3];
        this.button2.setTag(null);

        setRootTag(root);

        // Source id 1; onViewClicked does not look at the id.
        this.mCallback4 = new ClickBinding(this, 1);

        invalidateAll();
    }

    // endregion

    /*
     * This is where we bind the UI to the viewmodel. i.e. Bind visibility/colors/images/strings/etc.
     * Called on binding, and again if any of the properties has changed.
     */
    // region Bind View->ViewModel

    // region Binding class - boilerplate

    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    @Nullable
    private final IncludedLayoutBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView messageText;
    @NonNull
    private final LinearLayout checkboxContainer;
    @NonNull
    private final Button button2;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long firedDirtyFlags = 0xffffffffffffffffL;
    // endregion

    // region Flag updates
    // A field id of 0 means the whole observable changed.
    private boolean updateRegisterViewModelGetTextDataBinderObservableStringProperty(final ObservableField<CharSequence> text, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateRegisterViewModelGetCheckedDataBinderObservableBooleanProperty(final ObservableBoolean checked, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                firedDirtyFlags |= 0x2L;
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
        // Local ids match the registrations in executeBindings: 0 text, 1 checked; any other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                result = updateRegisterViewModelGetTextDataBinderObservableStringProperty((ObservableField<CharSequence>) object, fieldId);
                break;
            }
            case 1: {
                result = updateRegisterViewModelGetCheckedDataBinderObservableBooleanProperty((ObservableBoolean) object, fieldId);
                break;
            }
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        final long processedFlags;
        // Taking and clearing under the lock lets changes flagged during the pass schedule another
        // one.
        synchronized (this) {
            processedFlags = this.firedDirtyFlags;
            this.firedDirtyFlags = 0;
        }

        @Nullable ObservableField<CharSequence> viewModelGetTextDataBinderObservableStringProperty;
        boolean viewModelGetCheckedDataBinderObservableBooleanPropertyInternal = false;
        CharSequence viewModelGetTextDataBinderObservableStringPropertyInternal = null;
        ObservableBoolean viewModelGetCheckedDataBinderObservableBooleanProperty = null;

        final EulaViewModel viewModel = this.mEula;

        if ((processedFlags & 0xFL) != 0L) {
            // 0xD covers text, model or full invalidation; a checked-only change (0x2) skips
            // re-reading text.
            if ((processedFlags & 0xDL) != 0L) {
                // viewModel.text
                viewModelGetTextDataBinderObservableStringProperty = (viewModel != null) ? viewModel.text : null;
                // Re-registering under id 0 follows the current text observable, so its changes
                // return as bit 0x1.
                updateRegistration(0, viewModelGetTextDataBinderObservableStringProperty);

                // viewModel.text.get()
                viewModelGetTextDataBinderObservableStringPropertyInternal = viewModelGetTextDataBinderObservableStringProperty != null ? viewModelGetTextDataBinderObservableStringProperty.get() : null;
            }
            // 0xE covers checked, model or full invalidation. Example: checked becomes true,
            // onFieldChange(1, …, 0) sets 0x2, 0xE matches while 0xD does not, so
            // checkboxContainer is shown and messageText is left alone.
            if ((processedFlags & 0xEL) != 0L) {
                // viewModel.checked
                if (viewModel != null) {
                    viewModelGetCheckedDataBinderObservableBooleanProperty = viewModel.checked;
                }
                updateRegistration(1, viewModelGetCheckedDataBinderObservableBooleanProperty);

                // viewModel.checked.get()
                if (viewModelGetCheckedDataBinderObservableBooleanProperty != null) {
                    viewModelGetCheckedDataBinderObservableBooleanPropertyInternal = viewModelGetCheckedDataBinderObservableBooleanProperty.get();
                }
            }
        }
        // A null model or observable yields null text, which clears messageText.
        if ((processedFlags & 0xDL) != 0L) {
            // viewModel.text.get()
            TextViewBindingAdapter.setText(this.messageText, viewModelGetTextDataBinderObservableStringPropertyInternal);
        }
        // With no model or observable the flag stays false, hiding checkboxContainer.
        if ((processedFlags & 0xEL) != 0L) {
            // viewModel.checked.get()
            ViewBindingAdapters.setVisibleIf(checkboxContainer, viewModelGetCheckedDataBinderObservableBooleanPropertyInternal);
        }
        // Only full invalidation attaches the listener; acceptAction is read at click time, so a
        // new model needs no reattachment.
        if ((processedFlags & 0x8L) != 0L) {
            this.button2.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (firedDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // endregion

    // region Listeners/Bindings
    @Override
    public void setEula(@Nullable EulaViewModel eula) {
        this.mEula = eula;
        synchronized (this) {
            // 0x4 lies in both 0xD and 0xE, so a new model re-reads and re-registers both
            // observables without reattaching the listener.
            firedDirtyFlags |= 4;
        }
        // Notifies under BR.viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // ClickBinding.ClickCallback
    public final void onViewClicked(int sourceId, View view) {
        // A click before setEula, or with a null acceptAction, does nothing.
        final EulaViewModel viewModel = this.mEula;
        if (viewModel != null) {
            final Action0 clickCallback = viewModel.acceptAction;
            if (clickCallback != null) {
                clickCallback.call();
            }
        }
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask, so the next pass refreshes both views and attaches the
            // listener.
            firedDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean setViewModelBinding = true;
        if (BR.viewModel == variableId) {
            setEula((EulaViewModel) value);
        } else {
            setViewModelBinding = false;
        }
        return setViewModelBinding;
    }
    // endregion
}
