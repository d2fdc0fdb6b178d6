/*
 * Abstract data binding base for a permit information form. It exposes the title and hint text
 * views, the input field and its container. It also keeps two bound variables, a
 * PermitInformationViewModel with the data and a PermitInformationPresenterContract, each set
 * through its own abstract setter.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.permitInformation.PermitInformationPresenterContract;
import com.prilenia.ui8.services.permitInformation.PermitInformationViewModel;

public abstract class PermitInformationBinding extends ViewDataBinding {

    public final TextView titleText;

    public final LinearLayout container;

    public final EditText input;

    public final TextView hintText;

    protected PermitInformationViewModel mPermitInfo;

    protected PermitInformationPresenterContract mPermitState;

    protected PermitInformationBinding(Object bindingComponent, View root,
                                       int localFieldCount, TextView titleText, LinearLayout container, EditText input,
                                       TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.input = input;
        this.hintText = hintText;
    }

    public abstract void setPermitState(PermitInformationPresenterContract permitState);

    public abstract void setPermitInfo(PermitInformationViewModel permitInfo);
}
