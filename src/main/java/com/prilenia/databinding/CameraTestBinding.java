/*
 * Declares the views and variables a camera test layout exposes: three text inputs with error
 * display, a nested header binding and a preview image. Subclasses hold the TestCameraViewModel
 * and TestCameraActions and must implement setNavigator.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraActions;
import com.prilenia.ui8.adddevice.wizard.manual.camera.test.TestCameraViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;

public abstract class CameraTestBinding extends ViewDataBinding {
    public final TextInputLayoutWithError firstInput;
    public final TextInputLayoutWithError secondInput;
    public final TextInputLayoutWithError thirdInput;
    protected TestCameraViewModel mViewModel;
    protected TestCameraActions mNavigator;
    /**
     * A nested binding for the detected-device header, so its own views are reached through this
     * field.
     */
    public final ItemAddDeviceItemDetectedDeviceDetailsBinding includedHeader;
    public final ImageView previewView;

    /**
     * The view arguments are stored as given; the constructor does not check them for null.
     */
    protected CameraTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayoutWithError firstInput, TextInputLayoutWithError secondInput,
        TextInputLayoutWithError thirdInput, ItemAddDeviceItemDetectedDeviceDetailsBinding includedHeader, ImageView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.includedHeader = includedHeader;
        this.previewView = previewView;
    }

    /**
     * Subclasses store the navigator here so the layout's actions can reach it.
     */
    public abstract void setNavigator(TestCameraActions navigator);
}
