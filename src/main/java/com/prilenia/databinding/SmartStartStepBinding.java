/*
 * Holds the six views of a step dialog layout (two images, two buttons, title and subtitle) for
 * its subclass. It also keeps three protected variables for the subclass's binding pass: a
 * dismiss-signal host, the dialog data and the dialog fragment. No binding logic runs in this
 * class.
 */
package com.prilenia.databinding;

import com.prilenia.ui8.dialog.BaseVmDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.dialog.BaseVmDialog;
import com.prilenia.ui8.dialog.DialogData;

public abstract class SmartStartStepBinding extends ViewDataBinding {

    /**
     * These variables are declared without setters here; subclasses assign and use them.
     */
    protected BaseVmDialog.DismissSignalHost viewModel;
    protected DialogData itemViewModel;
    protected androidx.fragment.app.DialogFragment mFragment;
    public final ImageView checkmarkImage;
    public final Button firstButton;
    public final Button secondButton;
    public final ImageView secondImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The constructor only passes the component, root and field count to ViewDataBinding and
     * stores the six views as given.
     */
    protected SmartStartStepBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkmarkImage, Button firstButton, Button secondButton, ImageView secondImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkmarkImage = checkmarkImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
