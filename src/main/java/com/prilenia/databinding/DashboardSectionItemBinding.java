/*
 * Binds one dashboard section item view to a DashboardSectionViewModel. It keeps the visibility of
 * a progress bar and two text views, a subtitle text and an icon in step with five observables on
 * the model. Each observable owns one bit of dirtyFlags. onFieldChange sends a change to an
 * onChange method that sets that bit, and executeBindings later reads, clears and acts on the
 * bits. setSection and invalidateAll set their own bits, which make every observable be read
 * again. Clicks on the container reach the model's onItemClick.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.dashboard.sections.camera.DashboardSectionViewModel;

public class DashboardSectionItemBinding extends DashboardCameraItemLayoutBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Built once in the constructor with this binding as its ClickBinding.ClickCallback and id 1.
     * It is attached to the container only on a full invalidation pass.
     */
    private final View.OnClickListener clickListener;

    private final FrameLayout container;
    private final ProgressBar progressBar;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView statusText;

    /**
     * Bit map of pending work: 0x01 getChecked, 0x02 getImageBytes, 0x04 getLoading, 0x08
     * getVisible, 0x10 getNameObservable, 0x20 a new section, 0x40 full invalidation. The starting
     * value -1 marks every bit dirty.
     */
    private long dirtyFlags = -1L;

    public DashboardSectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped from root. Index 1 goes to the superclass as the icon, and the
        // private constructor picks out the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private boolean onChangeEnabledFlag(ObservableField<Boolean> observable, int fieldId) {
        // Only fieldId 0 marks the observable dirty; any other id leaves dirtyFlags alone and
        // returns false. The other onChange methods follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0004L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0010L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibleFlag(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0001L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelectedFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0008L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIconBytes(ObservableField<byte[]> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0002L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean booleanVisibleFlag = false;
        byte[] iconByteArray = null;
        boolean booleanEnabledFlag = false;
        boolean booleanSelectedFlag = false;
        String stringValueTitle = null;
        DashboardSectionViewModel model = this.section;
        // 0x7f covers every bit. When none is set, all values keep their defaults and none of the
        // view updates below match either.
        if ((0x7fL & dirtyFlag) != 0L) {
            // Mask 0x61 is this field's bit 0x01 plus 0x20 and 0x40, so a new section or a full
            // invalidation also reads it again. Example: after setSection only 0x20 is set, and
            // every branch here matches because each mask includes 0x20.
            if ((dirtyFlag & 0x61L) != 0L) {
                ObservableField<Boolean> visibleFlag = null;
                if (model != null) {
                    visibleFlag = model.getChecked();
                }
                this.updateRegistration(0, visibleFlag);   // track this observable so its changes rebind the layout
                if (visibleFlag != null) {
                    // safeUnbox turns a null Boolean into false, so a missing value passes false
                    // to setVisibleIf.
                    booleanVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag.get());
                }
            }
            if ((dirtyFlag & 0x62L) != 0L) {
                ObservableField<byte[]> iconBytes = null;
                if (model != null) {
                    iconBytes = model.getImageBytes();
                }
                this.updateRegistration(1, iconBytes);   // 1 is the index of the observable being tracked
                if (iconBytes != null) {
                    iconByteArray = iconBytes.get();
                }
            }
            if ((dirtyFlag & 0x64L) != 0L) {
                ObservableField<Boolean> enabledFlag = null;
                if (model != null) {
                    enabledFlag = model.getLoading();
                }
                this.updateRegistration(2, enabledFlag);
                if (enabledFlag != null) {
                    booleanEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag.get());
                }
            }
            if ((dirtyFlag & 0x68L) != 0L) {
                ObservableBoolean selectedFlag = null;
                if (model != null) {
                    selectedFlag = model.getVisible();
                }
                this.updateRegistration(3, selectedFlag);
                if (selectedFlag != null) {
                    booleanSelectedFlag = selectedFlag.get();
                }
            }
            if ((dirtyFlag & 0x70L) != 0L) {
                ObservableField<String> titleText = null;
                if (model != null) {
                    titleText = model.getNameObservable();
                }
                this.updateRegistration(4, titleText);
                if (titleText != null) {
                    stringValueTitle = titleText.get();
                }
            }
        }

        // Only bit 0x40 applies the click listener again, so setSection alone leaves the current
        // listener in place.
        if ((0x0040L & dirtyFlag) != 0L) {
            ViewBindingAdapters.setOnThrottledClick(this.container, this.clickListener);   // setting click Listeners
        }
        // Each view update uses the same mask as the matching read above, so a view is touched
        // only when its value was recomputed. Example: an icon change alone sets 0x02, and only
        // the setImageBytes call runs.
        if ((dirtyFlag & 0x64L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.progressBar, booleanEnabledFlag);
        }
        if ((dirtyFlag & 0x61L) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.titleText, booleanVisibleFlag);
        }
        if ((0x70L & dirtyFlag) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, stringValueTitle);
        }
        if ((0x68L & dirtyFlag) != 0L) {
            ViewBindingAdapters.setVisibleIf(this.statusText, booleanSelectedFlag);
        }
        if ((dirtyFlag & 0x62L) != 0L) {
            ViewBindingAdapters.setImageBytes(this.icon, iconByteArray);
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
            // Assigns bit 0x40 instead of adding it, replacing any pending bits. 0x40 on its own
            // matches every mask in executeBindings.
            this.dirtyFlags = 0x0040L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number, 0 to 4, given to updateRegistration in executeBindings;
        // unknown slots return false.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeVisibleFlag((ObservableField) object, fieldId);
            case 1:
                return onChangeIconBytes((ObservableField) object, fieldId);
            case 2:
                return onChangeEnabledFlag((ObservableField) object, fieldId);
            case 3:
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeTitleText((ObservableField) object, fieldId);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        DashboardSectionViewModel model = this.section;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            model.onItemClick();
        }
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet;
            // Only variable id 30 is accepted, the same id that setSection notifies. Any other id
            // leaves the binding unchanged and returns false.
            if (30 == variableId) {
                this.setSection((DashboardSectionViewModel) value);
                variableSet = true;
            } else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void setSection(DashboardSectionViewModel viewModel) {
        this.section = viewModel;
        synchronized (this) {
            // Bit 0x20 makes executeBindings read all five observables of the new model and
            // register each slot with them again.
            this.dirtyFlags |= 0x0020;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    private DashboardSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] assists) {
        // The five local fields match the five observable slots used by updateRegistration.
        super(bindingComponent, root, 5, (ImageView) assists[1]);
        this.container = (FrameLayout) assists[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) assists[2];  //assists is an array of all view that are present in this file
        this.progressBar.setTag(null);
        this.titleText = (TextView) assists[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) assists[4];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) assists[5];
        this.statusText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickBinding(this, 1);
        // Replaces the initial -1 with 0x40, so the first pass attaches the click listener and
        // reads every observable.
        this.invalidateAll();
    }
}
