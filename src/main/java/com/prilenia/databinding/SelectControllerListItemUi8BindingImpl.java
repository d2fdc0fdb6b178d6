/*
 * Binds one controller list item card to a ControllerItemViewModel. Eight observables of the model
 * are registered as local fields 0 to 7, each owning one dirty bit from 1 through 128, while a new
 * view model sets 256 and a full invalidate sets 512. Change callbacks only OR bits into
 * dirtyFlags under the object lock. executeBindings later snapshots and clears those bits, reads
 * just the observables whose mask matches, and writes just the views those values feed. Clicks and
 * long clicks on the card are routed through listener wrappers back to the view model's listener,
 * together with its pkDevice.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.LongClickBinding;
import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.controllers.select.ControllerItemViewModel;
import com.prilenia.ui8.controllers.status.ControllerItemStatus;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SelectControllerListItemUi8BindingImpl extends ControllerSelectBindingBase implements LongClickBinding.LongClickCallback, ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    private final View.OnLongClickListener longClickListener;
    private final ImageView iconImage;
    private final View.OnClickListener clickListener;
    private final ImageView statusImage;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 512.
     */
    private long dirtyFlags = -1L;

    public SelectControllerListItemUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 64 belongs to local field 6, which executeBindings registers with the model's isEnabled;
     * only field id 0 marks it.
     */
    private boolean onChangeSwitchState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets bit 2, the bit of local field 1, which executeBindings registers with controllerId.
     */
    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 1 tracks local field 0, the colorStatus observable.
     */
    private boolean onChangeItem(ObservableField<ControllerItemStatus> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 32 tracks local field 5, the controllerAddress observable.
     */
    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 tracks local field 2, the searchQuery observable.
     */
    private boolean onChangeName(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16 tracks local field 4, the controllerName observable.
     */
    private boolean onChangeDescription(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 tracks local field 3, the selectedIndex observable.
     */
    private boolean onChangeCount(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 128 tracks local field 7, the hasAddress observable.
     */
    private boolean onChangeVisible(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means bits set by a change arriving
            // during the writes below survive for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ControllerItemViewModel model = this.viewModel;
        String statusLabel;
        int statusColor;
        int selectedIndex;
        String name;
        boolean switchState;
        boolean hasAddress;
        String searchQuery;
        String address;
        String controllerId;
        // 1023 covers all ten bits; when none is set, every value keeps a default and no view is
        // touched.
        if ((1023L & flags) != 0L) {
            // 769 = 512|256|1: the color status is re-read after a full invalidate, after a new
            // model, or when colorStatus changes.
            if ((769L & flags) != 0L) {
                ObservableField<ControllerItemStatus> colorStatus;
                if (model != null) {
                    colorStatus = model.colorStatus;
                } else {
                    colorStatus = null;
                }
                this.updateRegistration(0, colorStatus);
                ControllerItemStatus status;
                if (colorStatus != null) {
                    status = colorStatus.get();
                } else {
                    status = null;
                }
                // A null model, observable or status leaves color 0 and a null label.
                if (status != null) {
                    statusLabel = status.label;
                    statusColor = status.colorResId;
                } else {
                    statusColor = 0;
                    statusLabel = null;
                }
            } else {
                // These defaults only satisfy definite assignment; the writer for these values
                // below uses the same 769 mask, so they are never applied.
                statusColor = 0;
                statusLabel = null;
            }

            if ((770L & flags) != 0L) {
                ObservableField<String> idField;
                if (model != null) {
                    idField = model.controllerId;
                } else {
                    idField = null;
                }
                this.updateRegistration(1, idField);
                if (idField != null) {
                    controllerId = idField.get();
                } else {
                    controllerId = null;
                }
            } else {
                controllerId = null;
            }

            // 780 includes both bit 4 and bit 8 because searchQuery and selectedIndex feed one
            // image load; a change to either re-reads and re-registers both.
            if ((780L & flags) != 0L) {
                ObservableField<String> queryField;
                ObservableInt indexField;
                if (model != null) {
                    queryField = model.searchQuery;
                    indexField = model.selectedIndex;
                } else {
                    queryField = null;
                    indexField = null;
                }
                this.updateRegistration(2, queryField);
                this.updateRegistration(3, indexField);
                if (queryField != null) {
                    searchQuery = queryField.get();
                } else {
                    searchQuery = null;
                }
                if (indexField != null) {
                    selectedIndex = indexField.get();
                } else {
                    selectedIndex = 0;
                }
            } else {
                searchQuery = null;
                selectedIndex = 0;
            }

            if ((784L & flags) != 0L) {
                ObservableField<String> nameField;
                if (model != null) {
                    nameField = model.controllerName;
                } else {
                    nameField = null;
                }
                this.updateRegistration(4, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }

            if ((800L & flags) != 0L) {
                ObservableField<String> addressField;
                if (model != null) {
                    addressField = model.controllerAddress;
                } else {
                    addressField = null;
                }
                this.updateRegistration(5, addressField);
                if (addressField != null) {
                    address = addressField.get();
                } else {
                    address = null;
                }
            } else {
                address = null;
            }

            if ((832L & flags) != 0L) {
                ObservableField<Boolean> enabledField;
                if (model != null) {
                    enabledField = model.isEnabled;
                } else {
                    enabledField = null;
                }
                this.updateRegistration(6, enabledField);
                // safeUnbox turns a null Boolean, whether from a missing model, field or value,
                // into false, which hides statusImage.
                switchState = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
            } else {
                switchState = false;
            }

            if ((896L & flags) != 0L) {
                ObservableBoolean addressFlag;
                if (model != null) {
                    addressFlag = model.hasAddress;
                } else {
                    addressFlag = null;
                }
                this.updateRegistration(7, addressFlag);
                if (addressFlag != null) {
                    hasAddress = addressFlag.get();
                } else {
                    hasAddress = false;
                }
            } else {
                hasAddress = false;
            }
        } else {
            searchQuery = null;
            statusColor = 0;
            statusLabel = null;
            hasAddress = false;
            address = null;
            name = null;
            controllerId = null;
            switchState = false;
            selectedIndex = 0;
        }

        if ((800L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, address);
        }

        if ((896L & flags) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.titleText, hasAddress);
        }

        // 512 is set only by invalidateAll, so the click listeners are attached on a full
        // invalidate, not on every model change.
        if ((512L & flags) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
            this.cardView.setOnLongClickListener(this.longClickListener);
        }

        // Example: selectedIndex goes from 0 to 3, so onChangeCount sets bit 8; 8 & 780 is
        // nonzero, so the search query and the index are both re-read and the icon is reloaded
        // with index 3, while every other mask misses.
        if ((780L & flags) != 0L) {
            GlideBindingMethods.loadUrlImage(this.iconImage, searchQuery, selectedIndex);
        }

        if ((832L & flags) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.statusImage, switchState);
        }

        if ((784L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }

        // The color resource and the label come from one ControllerItemStatus, so they are written
        // together.
        if ((flags & 769L) != 0L) {
            ViewBindingAdapters.setBackgroundColorRes(this.divider, statusColor);
            TextViewBindingAdapter.setText(this.searchText, statusLabel);
        }

        if ((flags & 770L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, controllerId);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 512 suffices because every observable mask, from 769 to
            // 896, includes 512.
            this.dirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration indices in executeBindings; unknown ids
        // report no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeItem((ObservableField<ControllerItemStatus>) object, fieldId);
            case 1:
                return this.onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeName((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeCount((ObservableInt) object, fieldId);
            case 4:
                return this.onChangeDescription((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            case 6:
                return this.onChangeSwitchState((ObservableField<Boolean>) object, fieldId);
            case 7:
                return this.onChangeVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean onViewLongClicked(int sourceId, View view) {
        ControllerItemViewModel model = this.viewModel;
        boolean handled = false;
        if (model != null) {
            ControllerItemViewModel.ControllerItemListener listener = model.listener;
            if (listener != null) {
                // The long click counts as handled only when a model and a listener exist and
                // isSelectable returns true for this item's pkDevice; otherwise the result stays
                // false.
                handled = listener.isSelectable(model.pkDevice);
            }
        }

        return handled;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        ControllerItemViewModel model = this.viewModel;
        if (model != null) {
            ValueHandler handler = model.listener;
            if (handler != null) {
                // The same listener field is used as a ValueHandler and handed the item's
                // pkDevice; with no model or no listener the click does nothing.
                handler.handle(model.pkDevice);
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was not set.
        if (BR.viewModel == variableId) {
            this.setViewModel((ControllerItemViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(ControllerItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 is in every observable mask, so any new model, even null, re-reads and
            // re-registers all eight observables.
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private SelectControllerListItemUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields match the eight observables; the remaining views go to the base class
        // by slot, with slots 8 and 9 holding the guidelines.
        super(bindingComponent, root, 8, (TextView) bindings[5], (Guideline) bindings[9], (Guideline) bindings[8], (TextView) bindings[3], (View) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        this.searchText.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        // The wrappers call back into onViewLongClicked and onViewClicked, and both of these
        // ignore the source id and the view.
        this.longClickListener = new LongClickBinding(this, 2);
        this.clickListener = new ClickBinding(this, 1);
        // Sets flag 512 so the first pass attaches the listeners created above and fills every
        // view.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Views without binding expressions are found by id: the two guidelines land at slots 8
        // and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
    }
}
