/*
 * Abstract data-binding base that keeps a CameraTypeItem in mViewModel for subclasses to use, and
 * declares no views and no setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.cameratype.CameraTypeItem;

public abstract class AddDeviceCameraBinding extends ViewDataBinding {
  protected CameraTypeItem mViewModel;

  protected AddDeviceCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
