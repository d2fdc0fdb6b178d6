/*
 * Binds a WifiPointsViewModel to a Wi-Fi point card: the view model's connect state is formatted
 * into button, title and message texts shown on connectButton, nameText and securityText, and
 * button clicks are routed to the view model's retry handler. Bit 1 marks a new view model and bit
 * 2 a full invalidation. executeBindings snapshots and clears both bits, recomputes the texts when
 * either is set, and attaches the click listener only on full invalidation. No LiveData is
 * observed, so the texts change only when setViewModel or invalidateAll runs.
 */
package com.prilenia.databinding;

import android.annotation.SuppressLint;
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
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsBindings;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;
import com.lordemex.android.R;

public class WifiPointBinding extends DialogWifiDisconnectAtomBinding implements ClickBinding.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mRootCard;
    @NonNull
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public WifiPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root card, 1 and 2 the two texts, 3 the button and 4 the image
        // mapped by id in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi"})
    private WifiPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.connectButton.setTag(null);
        this.mRootCard = (CardView) bindings[0];
        this.mRootCard.setTag(null);
        this.nameText.setTag(null);
        this.securityText.setTag(null);
        setRootTag(root);
        // The listener is given this binding as its callback with source id 1. onViewClicked
        // ignores the id, so every click reaches the same handler.
        this.mCallback = new ClickBinding(this, 1);
        invalidateAll();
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
            // Only bit 2 is set, but it lies inside mask 3, so a full invalidation both recomputes
            // the texts and attaches the listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WifiPointsViewModel wifiPointsViewModel = this.mViewModel;
        WifiPointsViewModel.ConnectState connectState = null;
        String buttonText = null;
        // 3 is bit 1 (new view model) or bit 2 (full invalidation). Either one triggers
        // recomputation of all three texts.
        long viewModelDirty = 3 & dirtyFlags;
        String titleText;
        String messageText;
        if (viewModelDirty != 0) {
            if (wifiPointsViewModel != null) {
                // With no view model, connectState stays null and the three formatters are called
                // with a null state.
                connectState = wifiPointsViewModel.getFailure();
            }
            buttonText = WifiPointsBindings.WifiPointTextFormatter.getButtonText(getRoot().getContext(), connectState);
            titleText = WifiPointsBindings.WifiPointTextFormatter.getTitleText(getRoot().getContext(), connectState);
            messageText = WifiPointsBindings.WifiPointTextFormatter.getMessageText(getRoot().getContext(), connectState);
        } else {
            messageText = null;
            titleText = null;
        }
        // The listener is attached only on full invalidation. Because onViewClicked reads
        // mViewModel at click time, replacing the view model needs no reattachment.
        if ((dirtyFlags & 2) != 0) {
            this.connectButton.setOnClickListener(this.mCallback);
        }
        if (viewModelDirty != 0) {
            TextViewBindingAdapter.setText(this.connectButton, buttonText);
            TextViewBindingAdapter.setText(this.nameText, titleText);
            TextViewBindingAdapter.setText(this.securityText, messageText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 32 is the variable id this binding uses for the view model, and notifyPropertyChanged
        // below reports the same id.
        if (32 != variableId) {
            return false;
        }
        setViewModel((WifiPointsViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable WifiPointsViewModel wifiPointsViewModel) {
        this.mViewModel = wifiPointsViewModel;
        synchronized (this) {
            // Sets only bit 1, so the next pass recomputes the texts but does not reattach the
            // listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        WifiPointsViewModel wifiPointsViewModel = this.mViewModel;
        // A click before any view model is set does nothing.
        if ((wifiPointsViewModel != null ? 1 : 0) != 0) {
            wifiPointsViewModel.onRetryClicked();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image is the only view mapped by id here, placed in slot 4 and handed to the
        // superclass.
        sparseIntArray.put(R.id.img_wifi, 4);
    }
}
