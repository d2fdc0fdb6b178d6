/*
 * Base binding for the QR scanning screen: it exposes a CameraX PreviewView, a GraphicOverlay, the
 * title, subtitle, icon, action button and controls layout, and a nested ToolbarBinding for the
 * included status bar. A generated subclass receives the QrScanViewModel through setQrViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.addcontroller.qr.QrScanViewModel;
import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;

public abstract class QrScannerBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout controlsLayout;
    public final View divider;
    public final ImageView iconView;
    public final GraphicOverlay overlay;
    public final PreviewView previewView;
    public final ConstraintLayout rootLayout;
    /**
     * A binding of its own rather than a view, so its views are reached through this object's
     * fields.
     */
    public final ToolbarBinding statusBar;
    public final TextView subtitleText;
    public final TextView titleText;

    protected QrScanViewModel qrViewModel;

    /**
     * Views arrive in a different order from the field declarations, starting with the root
     * ConstraintLayout.
     */
    protected QrScannerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, GraphicOverlay overlay, LinearLayout controlsLayout, ImageView iconView, ToolbarBinding statusBar, Button actionButton, PreviewView previewView, TextView titleText, TextView subtitleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.controlsLayout = controlsLayout;
        this.iconView = iconView;
        this.statusBar = statusBar;
        this.actionButton = actionButton;
        this.previewView = previewView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setQrViewModel(QrScanViewModel qrScanViewModel);
}
