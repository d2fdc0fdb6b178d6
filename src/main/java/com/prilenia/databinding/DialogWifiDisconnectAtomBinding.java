/*
 * Abstract data binding for a Wi-Fi point dialog that exposes a connect button, a signal icon and
 * name and security texts as final fields. It also keeps a bindable WifiPointsViewModel for
 * subclasses to read.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;

public abstract class DialogWifiDisconnectAtomBinding extends ViewDataBinding {
    @NonNull
    public final Button connectButton;

    @NonNull
    public final ImageView signalIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView securityText;

    /**
     * It is protected and bindable, and no setter is declared in this class, so only a subclass
     * can assign it.
     */
    @Bindable
    protected WifiPointsViewModel mViewModel;

    /**
     * The super call hands the observed-field count to ViewDataBinding before any view field is
     * stored.
     */
    protected DialogWifiDisconnectAtomBinding(final Object _bindingComponent, final View _root,
                                 final int _localFieldCount, final Button connectButton,
                                 final ImageView signalIcon, final TextView nameText,
                                 final TextView securityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
        this.signalIcon = signalIcon;
        this.nameText = nameText;
        this.securityText = securityText;
    }

}
