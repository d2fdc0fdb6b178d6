/*
 * Binds an action-buttons dialog layout to an ActionButtonsViewModel. Four observable strings from
 * the model fill the title, the message and the two button labels, and three cached click-listener
 * objects forward icon, positive and negative clicks to the model. Observable changes and
 * setViewModel only set bits in mDirtyFlags inside a lock and request a rebind. executeBindings
 * then takes a snapshot of the bits, re-registers the observed fields and updates only the
 * matching views. The bits are 0x1 positive text, 0x2 message, 0x4 title, 0x8 negative text, 0x10
 * new view model and 0x20 full invalidation.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.dialog.actions.ActionButtonsViewModel;

public class ActionButtonsBinding extends ActionButtonsViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener object is created once and pointed at each new view model through setValue, so
     * the same instances are reused across rebinds.
     */
    private OnPositiveClickListenerImpl mOnPositiveClickListener;
    private OnIconClickListenerImpl mOnIconClickListener;
    private OnNegativeClickListenerImpl mOnNegativeClickListener;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public ActionButtonsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange helper sets its own bit only for field id 0. For any other id it returns
     * false, so onFieldChange reports no change.
     */
    private boolean onChangeMessage(final ObservableField<String> message, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangePositiveButtonText(final ObservableField<String> positiveButtonText, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeNegativeButtonText(final ObservableField<String> negativeButtonText, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeTitle(final ObservableField<String> title, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActionButtonsViewModel viewModel = this.viewModel;
        // Only this value gets a starting value here. The 0x38 branch below assigns it only when
        // the field exists, so otherwise it stays null.
        String negativeButtonText = null;
        String positiveButtonText;
        OnPositiveClickListenerImpl positiveClickListener;
        OnIconClickListenerImpl iconClickListener;
        OnNegativeClickListenerImpl negativeClickListener;
        String message;
        String title;
        // 0x3F is every bit. With none set, all values stay null and none of the checks below
        // touches a view.
        if ((mDirtyFlags & 0x3FL) != 0L) {
            // Each text's mask is its own bit | 0x30, so it is re-read when it changes, for a new
            // model or on full invalidation. For example, flags 0x4 from a title change pass only
            // the 0x34 check, so titleText alone is updated.
            if ((mDirtyFlags & 0x31L) != 0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getPositiveButtonText();
                }
                else {
                    observableField = null;
                }
                // Moves the slot-0 observation to the current model's field. Later changes to it
                // come back through onFieldChange as local field 0.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    positiveButtonText = observableField.get();
                }
                else {
                    positiveButtonText = null;
                }
            }
            else {
                positiveButtonText = null;
            }
            // Listeners are rebuilt only for a new model or full invalidation. With a null model
            // all three stay null, which clears the click listeners set below.
            if ((mDirtyFlags & 0x30L) != 0L && viewModel != null) {
                OnPositiveClickListenerImpl positiveListener = this.mOnPositiveClickListener;
                if (positiveListener == null) {
                    positiveListener = new OnPositiveClickListenerImpl();
                    this.mOnPositiveClickListener = positiveListener;
                }
                // setValue returns null for a null model, but this branch only runs with a
                // non-null model, so the listener itself comes back.
                positiveClickListener = positiveListener.setValue(viewModel);
                OnIconClickListenerImpl iconListener = this.mOnIconClickListener;
                if (iconListener == null) {
                    iconListener = new OnIconClickListenerImpl();
                    this.mOnIconClickListener = iconListener;
                }
                iconClickListener = iconListener.setValue(viewModel);
                OnNegativeClickListenerImpl negativeListener = this.mOnNegativeClickListener;
                if (negativeListener == null) {
                    negativeListener = new OnNegativeClickListenerImpl();
                    this.mOnNegativeClickListener = negativeListener;
                }
                negativeClickListener = negativeListener.setValue(viewModel);
            }
            else {
                positiveClickListener = null;
                iconClickListener = null;
                negativeClickListener = null;
            }
            if ((mDirtyFlags & 0x32L) != 0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getMessage();
                }
                else {
                    observableField = null;
                }
                // Slots 1, 2 and 3 hold the message, the title and the negative text, matching the
                // cases in onFieldChange.
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    message = observableField.get();
                }
                else {
                    message = null;
                }
            }
            else {
                message = null;
            }
            if ((mDirtyFlags & 0x34L) != 0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getTitle();
                }
                else {
                    observableField = null;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    title = observableField.get();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            if ((mDirtyFlags & 0x38L) != 0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getNegativeButtonText();
                }
                else {
                    observableField = null;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    negativeButtonText = observableField.get();
                }
            }
        }
        else {
            negativeButtonText = null;
            positiveButtonText = null;
            positiveClickListener = null;
            title = null;
            message = null;
            iconClickListener = null;
            negativeClickListener = null;
        }
        // Listeners are set only under 0x30, so a change to text alone leaves click handling as it
        // is.
        if ((mDirtyFlags & 0x30L) != 0L) {
            this.icon.setOnClickListener(iconClickListener);
            this.positiveButton.setOnClickListener(positiveClickListener);
            this.negativeButton.setOnClickListener(negativeClickListener);
        }
        if ((mDirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((mDirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
        }
        if ((mDirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.negativeButton, negativeButtonText);
        }
        if ((mDirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask checked by executeBindings, so the next pass re-reads all
            // fields and resets all listeners.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangePositiveButtonText((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeMessage((ObservableField<String>)object, fieldId);
            }
            case 2: {
                return this.onChangeTitle((ObservableField<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeNegativeButtonText((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object viewModel) {
        boolean b = true;
        if (31 == n) {
            this.setViewModel((ActionButtonsViewModel)viewModel);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final ActionButtonsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every mask, so a new model refreshes all four texts and all three
            // listeners.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    private ActionButtonsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The four local observable fields match registration slots 0 to 3. The flags start with
        // every bit set, then invalidateAll replaces them with 0x20.
        super(dataBindingComponent, view, 4, (ImageView)array[1], (TextView)array[3], (Button)array[5], (Button)array[4], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        this.icon.setTag((Object)null);
        this.messageText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.positiveButton.setTag((Object)null);
        this.negativeButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each listener class holds one view model. setValue returns null for a null model, so the
     * caller can pass the result straight to setOnClickListener and clear the listener.
     */
    public static class OnNegativeClickListenerImpl implements View.OnClickListener {
        private ActionButtonsViewModel value;

        public OnNegativeClickListenerImpl setValue(final ActionButtonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // value is non-null whenever executeBindings attached this instance, because it calls
            // setValue only with a non-null model.
            this.value.onNegativeClicked(view);
        }
    }

    public static class OnIconClickListenerImpl implements View.OnClickListener {
        private ActionButtonsViewModel value;

        public OnIconClickListenerImpl setValue(final ActionButtonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.onIconClicked(view);
        }
    }

    public static class OnPositiveClickListenerImpl implements View.OnClickListener {
        private ActionButtonsViewModel value;

        public OnPositiveClickListenerImpl setValue(final ActionButtonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // Like the other two listeners, this relies on executeBindings setting value before it
            // attaches the listener.
            this.value.onPositiveClicked(view);
        }
    }
}
