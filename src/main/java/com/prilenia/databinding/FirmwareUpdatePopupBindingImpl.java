/*
 * Binds the firmware update popup: a version text view and one action button follow the
 * FirmwareUpdateViewModel held in primaryAction, while clicks go to the FirmwareUpdatePresenter
 * held in secondaryAction. The model's versionText and updating observables are registered as
 * local fields 0 and 1, so a change to either sets dirty bit 1 or 2 through onFieldChange and
 * requests a rebind. executeBindings then reads both values and restyles only the views whose bits
 * are set.
 */
package com.prilenia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel;
import com.prilenia.listeners.ClickBinding;

public class FirmwareUpdatePopupBindingImpl extends DashboardFragmentBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView2;
    /**
     * Forwards button taps to onViewClicked; it is attached once, on the initial pass marked by
     * bit 16.
     */
    private final View.OnClickListener mCallback5;
    // Bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public FirmwareUpdatePopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FirmwareUpdatePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, versionText and updating, matching
        // registration ids 0 and 1.
        super(bindingComponent, root, 2);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.mCallback5 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        CharSequence charSequence;
        int textColor;
        Drawable drawable;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FirmwareUpdateViewModel firmwareUpdateViewModel = this.primaryAction;
        CharSequence versionTextValue = null;
        ObservableBoolean updating = null;
        boolean z = false;
        // Bits: 1 versionText changed, 2 updating changed, 4 presenter set, 8 view model set, 16
        // initial pass. 27 is 16|8|2|1, 25 (16|8|1) covers the version text and 26 (16|8|2) the
        // button state; bit 4 is in no mask because the presenter is only read when clicked.
        if ((27 & j) != 0) {
            if ((j & 25) != 0) {
                ObservableField<CharSequence> versionText;
                if (firmwareUpdateViewModel != null) {
                    versionText = firmwareUpdateViewModel.versionText;
                } else {
                    versionText = null;
                }
                // Passing null when there is no model drops the watch on the previous model's
                // field, so a replaced model stops triggering rebinds.
                updateRegistration(0, versionText);
                if (versionText != null) {
                    versionTextValue = versionText.get();
                }
            }
            long updatingFlags = j & 26;
            if (updatingFlags != 0) {
                if (firmwareUpdateViewModel != null) {
                    updating = firmwareUpdateViewModel.updating;
                }
                updateRegistration(1, updating);
                if (updating != null) {
                    // With no model or no updating field, z stays false and the button takes its
                    // idle, enabled state.
                    z = updating.get();
                }
                if (updatingFlags != 0) {
                    long extraFlags;
                    if (z) {
                        j |= 320;
                        extraFlags = 1024;
                    } else {
                        j |= 160;
                        extraFlags = 512;
                    }
                    j |= extraFlags;
                }
                // For example updating true gives the downloading text, the dark pressed color and
                // the gray background; false gives the update-now title, the orange text selector
                // and the orange background.
                charSequence = this.mboundView2.getResources().getString(z
                        ? com.lordemex.android.R.string.ui8_m_downloading
                        : com.lordemex.android.R.string.ui7_software_update_now_title);
                textColor = ViewDataBinding.getColorFromResource(this.mboundView2, z
                        ? com.lordemex.android.R.color.button_dark_pressed_color_ui8
                        : com.lordemex.android.R.color.text_orange_selector);
                boolean z2 = !z;
                drawable = AppCompatResources.getDrawable(this.mboundView2.getContext(), z
                        ? com.lordemex.android.R.drawable.button_gray_normal_background
                        : com.lordemex.android.R.drawable.button_orange_selector_background);
                // the button is enabled only while no download is running
                z = z2;
            } else {
                charSequence = null;
                textColor = 0;
                drawable = null;
            }
        } else {
            charSequence = null;
            textColor = 0;
            drawable = null;
        }
        // Setting a new model or the first pass rewrites the version text even when versionText
        // itself did not change.
        if ((25 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, versionTextValue);
        }
        if ((26 & j) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, drawable);
            // z was negated above, so here it holds the opposite of updating.
            this.mboundView2.setEnabled(z);
            TextViewBindingAdapter.setText(this.mboundView2, charSequence);
            this.mboundView2.setTextColor(textColor);
        }
        if ((j & 16) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, yet each mask in executeBindings includes it, so the first pass
            // binds every view and attaches the click listener.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration: 0 for versionText, 1 for
        // updating.
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onDownloadingChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTextChanged(ObservableField<CharSequence> versionText, int fieldId) {
        // Only fieldId 0, the whole-object change an observable's set() reports, marks the text
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onDownloadingChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 4 and 20 are the numbers setPrimaryAction and setSecondaryAction pass to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setPrimaryAction((FirmwareUpdateViewModel) value);
        } else if (20 == variableId) {
            setSecondaryAction((FirmwareUpdatePresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryAction(FirmwareUpdateViewModel firmwareUpdateViewModel) {
        this.primaryAction = firmwareUpdateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSecondaryAction(FirmwareUpdatePresenter presenter) {
        // Bit 4 triggers a rebind that changes no view, since onViewClicked reads secondaryAction
        // directly.
        this.secondaryAction = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // A tap with no presenter set does nothing; sourceId is ignored since only one button has
        // a click callback.
        FirmwareUpdatePresenter presenter = this.secondaryAction;
        if (presenter != null) {
            presenter.confirmUpdate();
        }
    }
}
