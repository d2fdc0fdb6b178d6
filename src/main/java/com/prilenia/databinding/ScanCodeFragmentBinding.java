/*
 * Abstract data-binding base for the code-scanner screen: it holds the camera PreviewView and a
 * GraphicOverlay. Its static inflate methods build the scancode_fragment layout, and the
 * single-argument one uses the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;
import com.lordemex.android.R;

public abstract class ScanCodeFragmentBinding extends ViewDataBinding {

    public final GraphicOverlay mOverlay;
    public final PreviewView mPreview;

    protected ScanCodeFragmentBinding(Object bindingComponent, View root, int localFieldCount, GraphicOverlay overlay, PreviewView preview) {
        super(bindingComponent, root, localFieldCount);
        this.mOverlay = overlay;
        this.mPreview = preview;
    }

    public static ScanCodeFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanCodeFragmentBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The layout is inflated with no parent and attachToParent false, so the caller must
        // attach the returned root to a hierarchy itself.
        return (ScanCodeFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.scancode_fragment, null, false, component);
    }
}
