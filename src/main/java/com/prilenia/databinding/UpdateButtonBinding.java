/*
 * Concrete binding for a firmware update block: a FrameLayout root holding a status text and an
 * action button. setNavigationHandler supplies a FirmwareUpdateViewModel whose versionText and
 * updating observables are watched. setDataCallbacks supplies the FirmwareUpdatePresenter that
 * receives button clicks. Each change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed.
 */
package com.prilenia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel;

@SuppressWarnings("unused")
public class UpdateButtonBinding extends FragmentHostBinding
    implements ClickBinding.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Dirty bits are 0x1 versionText changed, 0x2 updating changed, 0x4 callbacks set, 0x8 handler
     * set and 0x10 full invalidation. The constructor's invalidateAll replaces the starting -1
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public UpdateButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UpdateButtonBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Two observable slots: slot 0 for the status text field and slot 1 for the updating flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks 0x19 and 0x1a include 0x10, so the next pass refreshes all three button
            // groups plus the text and attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, telling the caller this binding has no such variable.
        if (20 == variableId) {
            setDataCallbacks((com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter) variable);
        } else if (4 == variableId) {
            setNavigationHandler((com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationHandler(@Nullable FirmwareUpdateViewModel navigationHandler) {
        mNavigationHandler = navigationHandler;
        synchronized (this) {
            // 0x8 is in both masks, so a new handler re-reads the text and every button property.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDataCallbacks(@Nullable FirmwareUpdatePresenter dataCallbacks) {
        mDataCallbacks = dataCallbacks;
        synchronized (this) {
            // 0x4 is in neither mask, so a new presenter changes no view; onViewClicked reads
            // mDataCallbacks at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatusText((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onChangeDownloading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<CharSequence> StatusText,
        int fieldId) {
        // Only fieldId 0, which an ObservableField reports when its value is set, marks the text
        // dirty; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownloading(ObservableBoolean Downloading,
        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes that arrive mid-pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean downloading = null;
        Drawable actionButtonBackground = null;
        boolean actionButtonEnabled = false;
        int actionButtonTextColor = 0;
        ObservableField<CharSequence> statusText = null;
        CharSequence statusTextValue = null;
        java.lang.String actionButtonText = null;
        boolean download = false;
        com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel navigationHandler = mNavigationHandler;

        // After only setNavigationHandler, dirtyFlags is 0x8, and 0x8 & 0x19 = 0x8, so this block
        // runs and the text is re-read.
        if ((dirtyFlags & 0x19L) != 0) {
                statusText = (navigationHandler != null) ? navigationHandler.versionText : null;
                // Moves slot 0 onto the current observable, dropping any previous one, so its
                // later set calls reach onChangeStatusText.
                updateRegistration(0, statusText);
                statusTextValue = (statusText != null) ? statusText.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                downloading = (navigationHandler != null) ? navigationHandler.updating : null;
                updateRegistration(1, downloading);
                // A null handler or a null flag counts as not downloading.
                download = (downloading != null) ? downloading.get() : false;
            if((dirtyFlags & 0x1aL) != 0) {
                if(download) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // the button stays disabled while the download runs
                actionButtonEnabled = !download;
            if((dirtyFlags & 0x1aL) != 0) {
                if(download) {
                        // With download true, the button gets a gray background, the downloading
                        // string and the pressed color; otherwise it gets the orange selector, the
                        // update title and the orange text selector.
                        actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(), com.lordemex.android.R.drawable.button_gray_normal_background);
                }
                else {
                        actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(), com.lordemex.android.R.drawable.button_orange_selector_background);
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(download) {
                        actionButtonText = actionButton.getResources().getString(com.lordemex.android.R.string.ui8_m_downloading);
                }
                else {
                        actionButtonText = actionButton.getResources().getString(com.lordemex.android.R.string.ui7_software_update_now_title);
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(download) {
                        actionButtonTextColor = ViewDataBinding.getColorFromResource(actionButton, com.lordemex.android.R.color.button_dark_pressed_color_ui8);
                }
                else {
                        actionButtonTextColor = ViewDataBinding.getColorFromResource(actionButton, com.lordemex.android.R.color.text_orange_selector);
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            this.actionButton.setEnabled(actionButtonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setTextColor(actionButtonTextColor);
        }
        // Only invalidateAll sets 0x10 in this class, so the listener is attached on full
        // invalidations only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int callbackId, android.view.View callbackArg) {
        // A click before setDataCallbacks, or after it was set to null, does nothing; callbackId
        // is not checked because there is only one listener.
        com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter dataCallbacks = mDataCallbacks;
        if (dataCallbacks != null) {
            dataCallbacks.confirmUpdate();
        }
    }
}
