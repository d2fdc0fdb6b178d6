/*
 * Copies an EnrollmentViewModel's observable click listener onto actionButton and its observable
 * title into titleText. setViewModel, invalidateAll and changes of the two registered
 * ObservableFields each only set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose bits are set.
 * Every method therefore relies on the same bit layout.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.services.configure.contacts.details.EnrollmentViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivityEnrollmentCongratulationBindingImpl extends ContactDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 5 of the bindings array is the view with id containerLayout, which the private
        // constructor passes up as the container layout.
        sViewsWithIds = new SparseIntArray();
        SparseIntArray ids = sViewsWithIds;
        ids.put(R.id.containerLayout, 5);
    }

    /**
     * Bit 0x1 is the click listener field, 0x2 the title field, 0x4 the view model variable and
     * 0x8 a full invalidation. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    private final ToolbarBinding bottomButton;
    private final LinearLayout rootLayout;
    private final BoldTextBinding secondaryButton;

    public ActivityEnrollmentCongratulationBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeLabelText(ObservableField<CharSequence> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeClickListener(ObservableField<View.OnClickListener> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        CharSequence title = null;
        View.OnClickListener clickListener = null;

        // Reading and clearing under one lock means a change that lands during this pass sets a
        // fresh bit for the next pass rather than being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        EnrollmentViewModel model = viewModel;

        ObservableField<View.OnClickListener> clickListenerField = null;
        ObservableField<CharSequence> titleField = null;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8, so a new model or a full invalidation
        // refreshes both views. A title-only change gives dirty 0x2, which misses 0xd and hits
        // 0xe, so only the text is reset.
        if ((dirty & 0xfL) != 0L) {
            if ((dirty & 0xdL) != 0L) {
                if (model != null) {
                    clickListenerField = model.linkClickListener;
                }

                // Re-registering local field 0 moves the observation to the current model's field.
                // When the model is null, the observation is dropped and the button gets a null
                // listener.
                updateRegistration(0, clickListenerField);
                if (clickListenerField != null) {
                    clickListener = clickListenerField.get();
                }
            }

            if ((dirty & 0xeL) != 0L) {
                if (model != null) {
                    titleField = model.title;
                }

                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
        }

        if ((dirty & 0xdL) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }

        if ((dirty & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x8 is in both masks and forces
            // every view to refresh.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 1:
                return onChangeLabelText((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        if (BR.viewModel == variableId) {
            setViewModel((EnrollmentViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(EnrollmentViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ActivityEnrollmentCongratulationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching registrations 0 and 1 in
        // executeBindings. Slots 2 and 1 are the button and the title text.
        super(component, root, 2, (LinearLayout) bindings[5], (Button) bindings[2], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);

        // Slots 3 and 4 are wrapped in their own bindings only when the inflated view contains
        // them.
        bottomButton = bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        secondaryButton = bindings[4] != null ? BoldTextBinding.bind((View) bindings[4]) : null;
        setRootTag(root);
        invalidateAll();
    }
}
