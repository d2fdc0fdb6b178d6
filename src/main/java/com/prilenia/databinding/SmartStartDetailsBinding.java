/*
 * Exposes a device details screen as an abstract ViewDataBinding: title, device name, dsk,
 * placeholder, pairing status, description, progress, status and dismiss texts, a status icon, and
 * nested bindings for a bottom navigation bar and a back-title bar. A subclass passes all of these
 * to the protected constructor and implements setDetails to receive the DeviceDetailsViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.smartstart.details.DeviceDetailsViewModel;

public abstract class SmartStartDetailsBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so the bottom navigation's views are reached through
     * this binding's own fields.
     */
    public final BottomNavBinding bottomNav;
    public final TextView titleView;
    public final TextView deviceNameView;
    public final TextView dskView;
    public final TextView placeholderView;
    public final TextView statusPairView;
    public final TextView statusDescriptionView;
    public final ImageView statusIcon;
    public final TextView dismissView;
    public final TextView progressView;
    public final TextView statusView;
    /**
     * The same LayoutBackTitleBarBinding type that EditCustomParameterBinding exposes, so both
     * screens give callers the same title-bar binding shape.
     */
    public final LayoutBackTitleBarBinding relativeImage;
    /**
     * Protected so the subclass's setDetails implementation can keep the model for its binding
     * code.
     */
    protected DeviceDetailsViewModel details;

    protected SmartStartDetailsBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       BottomNavBinding bottomNav,
                                       TextView titleView,
                                       TextView deviceNameView,
                                       TextView dskView,
                                       TextView placeholderView,
                                       TextView statusPairView,
                                       TextView statusDescriptionView,
                                       ImageView statusIcon,
                                       TextView dismissView,
                                       TextView progressView,
                                       TextView statusView,
                                       LayoutBackTitleBarBinding relativeImage) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNav = bottomNav;
        this.titleView = titleView;
        this.deviceNameView = deviceNameView;
        this.dskView = dskView;
        this.placeholderView = placeholderView;
        this.statusPairView = statusPairView;
        this.statusDescriptionView = statusDescriptionView;
        this.statusIcon = statusIcon;
        this.dismissView = dismissView;
        this.progressView = progressView;
        this.statusView = statusView;
        this.relativeImage = relativeImage;
    }

    public abstract void setDetails(DeviceDetailsViewModel viewModel);
}
