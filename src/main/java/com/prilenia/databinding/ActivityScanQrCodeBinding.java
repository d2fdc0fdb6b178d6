/*
 * Holds final references to the screen's views and one included binding, all handed in by a
 * subclass constructor and stored unchanged, while the view model lives in a protected field that
 * subclasses fill through setViewModel. The ViewDataBinding constructor runs first with the
 * component, root and observed-field count; the view fields are assigned afterwards and never
 * change.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.qr.ScanQrCodeViewModel;
import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;

/**
 * Base binding for the QR scanning screen: camera preview, detection overlay, texts, action button
 * and an included progress layout.
 */
public abstract class ActivityScanQrCodeBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final GraphicOverlay graphicOverlay;
    public final Guideline guideline;
    public final PreviewView previewView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LayoutBackTitleBarBinding progressLayout;
    /**
     * Protected and not final, so the concrete subclass writes it in setViewModel and reads it
     * when binding; it stays null until that call.
     */
    protected ScanQrCodeViewModel mViewModel;

    protected ActivityScanQrCodeBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, Button actionButton, GraphicOverlay graphicOverlay
            , Guideline guideline, PreviewView previewView, TextView titleText, TextView subtitleText
            , LayoutBackTitleBarBinding progressLayout) {
        // localFieldCount tells the base class how many observed fields the subclass will register
        // by local field id.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.graphicOverlay = graphicOverlay;
        this.guideline = guideline;
        this.previewView = previewView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressLayout = progressLayout;
    }

    /**
     * Subclasses must store the view model and schedule a rebind.
     */
    public abstract void setViewModel(ScanQrCodeViewModel mViewModel);
}
