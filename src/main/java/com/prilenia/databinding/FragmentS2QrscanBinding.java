/*
 * Declares the abstract data binding for a camera scanning screen. It keeps final references to
 * the screen's views and an included toolbar binding, plus one presenter property. A concrete
 * subclass supplies each view through the constructor and implements setViewModel. Because the
 * fields are final, the view references stay fixed for the life of the binding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.security.dsk.DskPresenterImpl;
import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;

/**
 * Holds every view of the barcode scanner screen. toolbar is an included layout binding.
 */
public abstract class FragmentS2QrscanBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final GraphicOverlay graphicOverlay;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final Button flashButton;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * This is the CameraX preview surface. graphicOverlay is a separate view, declared above it.
     */
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView instructionText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final View overlayView;
    @Bindable
    protected DskPresenterImpl viewModel;

    /**
     * Each view is stored exactly as passed, without lookup or checks, and _localFieldCount goes
     * to ViewDataBinding, which uses it to size its observable-field slots.
     */
    protected FragmentS2QrscanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, GraphicOverlay graphicOverlay, LinearLayout resultLayout,
            ToolbarBinding toolbar, Button flashButton, LinearLayout infoLayout,
            PreviewView previewView, LinearLayout statusLayout, TextView statusText,
            TextView instructionText, TextView resultText, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.graphicOverlay = graphicOverlay;
        this.resultLayout = resultLayout;
        this.toolbar = toolbar;
        this.flashButton = flashButton;
        this.infoLayout = infoLayout;
        this.previewView = previewView;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.instructionText = instructionText;
        this.resultText = resultText;
        this.overlayView = overlayView;
    }

    /**
     * Takes null as well, for clearing the presenter.
     */
    public abstract void setViewModel(@Nullable DskPresenterImpl viewModel);
}
