/*
 * Binds one list row to a PinCodeItemViewModel. Seven observables are registered under local ids 0
 * to 6 (desync, userCodeId, pending, selected, restrictionType, name, description), and each owns
 * one dirty bit from 0x1 to 0x40; 0x80 marks a new view model and 0x100 a full invalidation.
 * executeBindings rereads only the observables whose own bit, the model bit or the invalidate bit
 * is set, re-registers them, and then pushes the values into the title, progress bar and five
 * texts. Taps and long presses go through ClickBinding and LongClickBinding to the view model's
 * listener, carrying its pinCode.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.LongClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel;

public class PinCodeItemBinding extends PinCodeTextBindingBase implements ClickBinding.ClickCallback, LongClickBinding.LongClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout frameLayout;
    private final ConstraintLayout constraintLayout;
    private final TextView titleText;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener firstTextClickListener;
    private final View.OnLongClickListener itemLongClickListener;
    private final View.OnClickListener itemClickListener;
    /**
     * -1 sets all nine bits until invalidateAll narrows the mask to 0x100, which still reaches
     * every branch because every mask below includes 0x100.
     */
    private long dirtyFlags = -1L;

    public PinCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 frame root, 1 constraint layout, 2 to 6 the five texts passed to the base
        // class, 7 title text, 8 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PinCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the seven observables that executeBindings registers under local ids 0 to 6.
        super(bindingComponent, root, 7
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.firstText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        firstTextClickListener = new ClickBinding(this, 3);
        // Ids 1 and 3 are told apart in onViewClicked; the long-click id 2 goes to
        // onViewLongClicked, which does not look at it.
        itemClickListener = new ClickBinding(this, 1);
        itemLongClickListener = new LongClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so all seven values are reread,
                // all views are written and the listeners are attached.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PinCodeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PinCodeItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every per-field mask (0x181, 0x182 and so on), so a new model rereads all
            // seven observables and moves their registrations; the listeners stay as they are
            // because they read this.viewModel when fired.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; each handler only sets the bit for
        // that id, and the view updates happen later in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onBusyChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onValueChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 (registered to desync) sets 0x1, but only for fieldId 0; any other property id is
     * reported as unhandled.
     */
    private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern holds for id 1 with 0x2, and the handlers below use 0x4, 0x8, 0x10, 0x20
     * and 0x40 in order.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBusyChanged(ObservableBoolean Busy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<String> Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in place when the model or an observable is null: false for
        // booleans, null for strings.
        ObservableBoolean desync = null;
        boolean desyncGet = false;
        boolean pendingGet = false;
        java.lang.String userCodeIdGet = null;
        boolean selectedGet = false;
        java.lang.String restrictionTypeGet = null;
        boolean notPending = false;
        PinCodeItemViewModel viewModel = this.viewModel;
        ObservableBoolean pending = null;
        java.lang.String nameGet = null;
        ObservableField<String> userCodeId = null;
        ObservableBoolean selected = null;
        ObservableField<String> description = null;
        ObservableField<String> name = null;
        ObservableField<String> restrictionType = null;
        java.lang.String descriptionGet = null;

        // 0x1ff covers every bit, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: 0x181 is the desync bit 0x1 plus the model bit 0x80 plus the invalidate bit
            // 0x100, and any one of them triggers a reread of desync.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.desync
                    desync = viewModel.desync;
                }
                // Runs even when desync is null, so the slot follows the current model; a later
                // change to the registered observable arrives in onFieldChange as id 0.
                updateRegistration(0, desync);


                if (desync != null) {
                    // read viewModel.desync.get()
                    desyncGet = desync.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userCodeId
                    userCodeId = viewModel.userCodeId;
                }
                updateRegistration(1, userCodeId);


                if (userCodeId != null) {
                    // read viewModel.userCodeId.get()
                    userCodeIdGet = userCodeId.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pending
                    pending = viewModel.pending;
                }
                updateRegistration(2, pending);


                if (pending != null) {
                    // read viewModel.pending.get()
                    pendingGet = pending.get();
                }


                // read !viewModel.pending.get()
                notPending = !pendingGet;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    selected = viewModel.selected;
                }
                updateRegistration(3, selected);


                if (selected != null) {
                    // read viewModel.selected.get()
                    selectedGet = selected.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.restrictionType
                    restrictionType = viewModel.restrictionType;
                }
                updateRegistration(4, restrictionType);


                if (restrictionType != null) {
                    // read viewModel.restrictionType.get()
                    restrictionTypeGet = restrictionType.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    name = viewModel.name;
                }
                updateRegistration(5, name);


                if (name != null) {
                    // read viewModel.name.get()
                    nameGet = name.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    description = viewModel.description;
                }
                updateRegistration(6, description);


                if (description != null) {
                    // read viewModel.description.get()
                    descriptionGet = description.get();
                }
            }
        }
        // One mask drives two views: for example, pending true disables the first text and shows
        // the progress bar.
        if ((dirtyFlags & 0x184L) != 0) {
            this.firstText.setEnabled(notPending);
            ViewBindingAdapters.setVisibleIf(this.progressBar, pendingGet);
        }
        // The listeners are attached only on a full invalidation; they are final fields and look
        // up the view model each time they fire.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstText.setOnClickListener(firstTextClickListener);
            this.constraintLayout.setOnClickListener(itemClickListener);
            this.constraintLayout.setOnLongClickListener(itemLongClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The first text's visibility follows selected, and the title's visibility below
            // follows desync.
            ViewBindingAdapters.setVisibleIf(this.firstText, selectedGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.titleText, desyncGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The texts map secondText to name, thirdText to userCodeId, fourthText to
            // restrictionType and fifthText to description; a null string is passed on unchanged.
            TextViewBindingAdapter.setText(this.secondText, nameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, userCodeIdGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, restrictionTypeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.fifthText, descriptionGet);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Source 1 is the constraint layout (row tap, which calls handle) and source 3 is the
        // first text (which calls onItemTapped); any other id does nothing.
        switch(sourceId) {
            case 1: {
                PinCodeItemViewModel viewModel = this.viewModel;
                // A missing model or listener silently drops the tap.
                if (viewModel != null) {
                    PinCodeItemViewModel.PinCodeActionListener listener = viewModel.listener;
                    if (listener != null) {
                        listener.handle(viewModel.pinCode);
                    }
                }
                break;
            }
            case 3: {
                PinCodeItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PinCodeItemViewModel.PinCodeActionListener listener = viewModel.listener;
                    if (listener != null) {
                        listener.onItemTapped(viewModel.pinCode);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean onViewLongClicked(int sourceId, View view) {
        PinCodeItemViewModel viewModel = this.viewModel;
        // Stays false when there is no model or no listener, so the long press is not consumed;
        // otherwise the listener's onDeleteRequested result decides.
        boolean handled = false;
        if (viewModel != null) {
            PinCodeItemViewModel.PinCodeActionListener listener = viewModel.listener;
            if (listener != null) {
                handled = listener.onDeleteRequested(viewModel.pinCode);
            }
        }
        return handled;
    }
}
