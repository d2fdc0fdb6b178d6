/*
 * Declares the base binding for the scanner step layout. The camera PreviewView and the
 * GraphicOverlay are final fields that the implementation fills from the mapped view array.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;

public abstract class ItemAddDeviceStepTemplate9ScannerBinding extends ViewDataBinding {
  public final GraphicOverlay overlay;

  public final PreviewView previewView;

  protected ItemAddDeviceStepTemplate9ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphicOverlay overlay, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.previewView = previewView;
  }
}
