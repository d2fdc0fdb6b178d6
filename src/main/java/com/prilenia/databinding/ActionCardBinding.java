/*
 * Binds a card layout's image, title, subtitle and two buttons to a DialogData and a
 * DialogFragment, and turns a click on the checkmark image into a dismiss call on a
 * BaseVmDialog.DismissSignalHost. Each setter stores its variable, ORs its own bit into dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the same lock,
 * and updates only the views whose inputs changed. Bit 0 is the fragment, bit 1 the dismiss host,
 * bit 2 the dialog data, and bit 3 a full rebind set by invalidateAll.
 */
package com.prilenia.databinding;

import com.prilenia.ui8.dialog.BaseVmDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.databinding.adapters.ImageBinding;
import com.prilenia.ui8.dialog.BaseVmDialog;
import com.prilenia.ui8.dialog.DialogButton;
import com.prilenia.ui8.dialog.DialogData;

public class ActionCardBinding extends SmartStartStepBinding implements ClickBinding.ClickCallback {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIds;
    
    static {
        // No id map is given, so mapBindings finds every view through its layout binding tag
        // alone.
        viewsIds = null;
    }
    
    @NonNull
    private final CardView cardView;
    /**
     * Created once in the constructor and attached to the checkmark only when bit 3 is set,
     * because the listener itself never changes.
     */
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    
    public ActionCardBinding(@NonNull final DataBindingComponent dtb, @NonNull final View view) {
        // Seven slots: the root card at index 0 and the six bound child views at 1 through 6,
        // which the private constructor casts and hands to the superclass.
        this(dtb, view, ViewDataBinding.mapBindings(dtb, view, 7, ActionCardBinding.includes, ActionCardBinding.viewsIds));
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running at the same time
        // sets its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DialogFragment fragment = this.mFragment;
        final DialogData itemViewModel = this.itemViewModel;
        DialogButton firstButtonModel = null;
        // buttons depend on the fragment (bit 0) and the dialog data (bit 2), bit 3 forces a full rebind
        final long buttonsDirty = 0xdL & dirtyFlags;
        Integer image;
        CharSequence title;
        CharSequence subtitle;
        DialogButton secondButtonModel;
        if (buttonsDirty != 0L) {
            // Image, title and subtitle come only from the dialog data. When just the fragment
            // changed (flags = 1) they stay null, but the 0xc check further down skips applying
            // them, so those views keep their old values.
            if ((dirtyFlags & 0xcL) != 0L && itemViewModel != null) {
                image = itemViewModel.getImageRes();
                title = itemViewModel.getTitle();
                subtitle = itemViewModel.getMessage();
            } else {
                image = null;
                title = null;
                subtitle = null;
            }
            // The button models are read whenever buttonsDirty is set, even if only the fragment
            // changed, because bindVisibility needs both the model and the fragment. A null
            // DialogData leaves both models null.
            if (itemViewModel != null) {
                firstButtonModel = itemViewModel.getOkButton();
                secondButtonModel = itemViewModel.getCancelButton();
            } else {
                secondButtonModel = null;
            }
        } else {
            secondButtonModel = null;
            image = null;
            title = null;
            subtitle = null;
        }
        // Only invalidateAll sets bit 3, so the listener is attached after construction and again
        // on any later full rebind.
        if ((8L & dirtyFlags) != 0L) {
            this.checkmarkImage.setOnClickListener(this.clickListener);
        }
        if (buttonsDirty != 0L) {
            // Example: setSummary followed by a pass gives flags = 4, so buttonsDirty = 4 and 4 &
            // 0xc = 4; both buttons and the image and texts are rebound.
            this.mBindingComponent.getTextViewBindings().bindVisibility(this.firstButton, firstButtonModel, fragment);
            this.mBindingComponent.getTextViewBindings().bindVisibility(this.secondButton, secondButtonModel, fragment);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.mBindingComponent.getWifiImageBindings().setImageResourceOrHide(this.secondImage, image);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    private ActionCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View rootView, @NonNull final Object[] array) {
        super(bindingComponent, rootView, 0, (ImageView)array[1], (Button)array[6], (Button)array[5], (ImageView)array[4], (TextView)array[3], (TextView)array[2]);
        // Stays -1 only until invalidateAll at the end of the constructor replaces it with 8.
        this.dirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ImageBinding.class);
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.checkmarkImage.setTag((Object)null);
        this.firstButton.setTag((Object)null);
        this.secondButton.setTag((Object)null);
        this.secondImage.setTag((Object)null);
        (this.cardView = (CardView)array[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(rootView);
        // Source id 1 is passed back to onViewClicked, which ignores it because only one view uses
        // this listener.
        this.clickListener = (View.OnClickListener)new ClickBinding((ClickBinding.ClickCallback)this, 1);
        this.invalidateAll();

    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 3 alone passes both the 0xd and 0xc masks in
            // executeBindings, so every view is refreshed.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        // The dismiss host is read at click time, so a host set after the last pass still gets the
        // click. With no host set, the click does nothing.
        if ((this.viewModel != null) ? true : false) {
            this.viewModel.dismiss();
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        Label_0061: {
            // Ids 5, 32 and 6 match the ids each setter passes to notifyPropertyChanged. Any other
            // id returns false, telling the caller this layout does not declare that variable.
            if (5 != variableId) {
                if (32 != variableId) {
                    if (6 != variableId) {
                        variableSet = false;
                        break Label_0061;
                    }
                    this.setSummary((DialogData)variable);
                }
                else {
                    this.setDeviceInfo((BaseVmDialog.DismissSignalHost)variable);
                }
            }
            else {
                this.setFragment((DialogFragment)variable);
            }
        }
        return variableSet;
    }
    
    public void setFragment(@Nullable final DialogFragment mFragment) {
        this.mFragment = mFragment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    public void setSummary(@Nullable final DialogData itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    public void setDeviceInfo(@Nullable final BaseVmDialog.DismissSignalHost viewModel) {
        // The host is only used in onViewClicked, so executeBindings has no view to update for bit
        // 1.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
    
    static {
        // Both static initialisers run in textual order when the class loads, before any instance
        // exists, so the constructor always sees both fields set.
        includes = null;
    }
}
