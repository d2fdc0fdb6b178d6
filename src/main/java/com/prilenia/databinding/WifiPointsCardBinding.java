/*
 * Renders a Wi-Fi card from a WifiPointsViewModel's failure state. The title, subtitle, detail and
 * connect-button texts, and the visibility of the connect button, secondary button and status
 * icon, all come from getFailure() through the WifiPointTextFormatter helpers. No fields are
 * observed, so the card is refreshed only when setWifiPointsViewModel sets bit 0x1 or
 * invalidateAll sets bit 0x2. Three ClickBinding listeners send clicks to onViewClicked, which
 * dispatches on the source id to the view model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsBindings;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;

public class WifiPointsCardBinding extends WifiPointsBinding implements ClickBinding.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardRoot;
    private final View.OnClickListener mOnClickListener1;
    private final View.OnClickListener mOnClickListener2;
    private final View.OnClickListener mOnClickListener3;
    private long mDirtyFlags = -1L;

    public WifiPointsCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: the card root at 0 and the seven child views at 1–7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WifiPointsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[6], (Button) bindings[7], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.signalIcon.setTag(null);
        this.connectButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusIcon.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Source ids 1 to 3 route clicks to dismiss, retry and show Wi-Fi settings in
        // onViewClicked.
        this.mOnClickListener3 = new ClickBinding(this, 3);
        this.mOnClickListener1 = new ClickBinding(this, 1);
        this.mOnClickListener2 = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        WifiPointsViewModel viewModel = mWifiPointsViewModel;
        boolean connectButtonVisible = false;
        WifiPointsViewModel.ConnectState viewModelGetFailure = null;
        String connectButtonText = null;
        String viewModelSubtitleTextCommon;
        boolean statusIconVisible;
        boolean secondaryButtonVisible;
        String viewModelDetailTextCommon;
        String viewModelTitleTextCommon;

        // Either bit triggers a full recompute from the failure state. With no view model, a null
        // failure goes to every formatter, so its handling of null decides what the card shows.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.failure
                viewModelGetFailure = viewModel.getFailure();
            }
            secondaryButtonVisible = WifiPointsBindings.WifiPointTextFormatter.isSecondaryButtonVisible(viewModelGetFailure);
            statusIconVisible = WifiPointsBindings.WifiPointTextFormatter.isStatusIconVisible(viewModelGetFailure);
            // The root view's context is used for the formatters that need one.
            connectButtonText = WifiPointsBindings.WifiPointTextFormatter.getConnectButtonText(getRoot().getContext(), viewModelGetFailure);
            viewModelDetailTextCommon = WifiPointsBindings.WifiPointTextFormatter.getDetailText(getRoot().getContext(), viewModelGetFailure);
            viewModelSubtitleTextCommon = WifiPointsBindings.WifiPointTextFormatter.getSubtitleText(getRoot().getContext(), viewModelGetFailure);
            connectButtonVisible = WifiPointsBindings.WifiPointTextFormatter.isConnectButtonVisible(getRoot().getContext(), viewModelGetFailure);
            viewModelTitleTextCommon = WifiPointsBindings.WifiPointTextFormatter.getTitleText(getRoot().getContext(), viewModelGetFailure);
        } else {
            viewModelTitleTextCommon = null;
            viewModelSubtitleTextCommon = null;
            viewModelDetailTextCommon = null;
            secondaryButtonVisible = false;
            statusIconVisible = false;
        }

        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and after a
        // full invalidate, not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // signalIcon uses source id 1, connectButton id 2 and secondaryButton id 3.
            this.signalIcon.setOnClickListener(this.mOnClickListener1);
            this.connectButton.setOnClickListener(this.mOnClickListener2);
            this.secondaryButton.setOnClickListener(this.mOnClickListener3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.connectButton, connectButtonText);
            ViewBindingAdapters.setVisibleIf(this.connectButton, connectButtonVisible);
            ViewBindingAdapters.setVisibleIf(this.secondaryButton, secondaryButtonVisible);
            ViewBindingAdapters.setVisibleIf(this.statusIcon, statusIconVisible);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextCommon);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextCommon);
            TextViewBindingAdapter.setText(this.detailText, viewModelDetailTextCommon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 also lies inside 0x3, so a full invalidate both reattaches listeners and
            // recomputes the texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are registered and so no observable change can trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 32 is the view model; the same number is passed to notifyPropertyChanged in
        // the setter.
        if (32 == variableId) {
            setWifiPointsViewModel((WifiPointsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWifiPointsViewModel(WifiPointsViewModel WifiPointsViewModel) {
        this.mWifiPointsViewModel = WifiPointsViewModel;
        synchronized (this) {
            // Bit 0x1 recomputes all texts and visibilities but does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads the field at click time and does nothing when no view model is set.
        switch (sourceId) {
            case 3: {
                WifiPointsViewModel viewModel = mWifiPointsViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowWifiSettingsBtnClicked();
                }
                break;
            }
            case 1: {
                // The assignment compiles only because WifiPointsViewModel is a BaseViewModel,
                // which is where dismiss is called from.
                BaseViewModel viewModel = mWifiPointsViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                WifiPointsViewModel viewModel = mWifiPointsViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetryClicked();
                }
                break;
            }
        }
    }
}
