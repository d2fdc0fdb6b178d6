package com.prilenia.databinding;

import com.prilenia.ui8.dialog.BaseVmDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.dialog.BaseVmDialog;
import com.prilenia.ui8.dialog.DialogData;

/**
 * Base binding for a smart-start step: two buttons, two images and title and subtitle text, with
 * callback, dialog data and fragment variables.
 */
public abstract class SmartStartStepBinding extends ViewDataBinding {

    protected BaseVmDialog.DismissSignalHost viewModel;
    protected DialogData itemViewModel;
    protected androidx.fragment.app.DialogFragment mFragment;
    public final ImageView checkmarkImage;
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView secondImage;
    public final TextView titleText;
    public final TextView subtitleText;

    protected SmartStartStepBinding(Object obj, View view, int i, ImageView imageView, Button button, Button button2, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.checkmarkImage = imageView;
        this.firstButton = button;
        this.secondButton = button2;
        this.secondImage = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
