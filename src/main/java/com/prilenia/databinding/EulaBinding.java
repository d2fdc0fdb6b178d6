/*
 * Abstract binding that holds the EULA text view plus two protected slots, a view model and an
 * EULA state. Concrete subclasses fill these slots through the two abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.privacy.eula.AcceptEulaBindings;
import com.prilenia.ui8.privacy.eula.AcceptEulaContract;

public abstract class EulaBinding extends ViewDataBinding {
    protected EulaBinding(Object bindingComponent, View root, int localFieldCount, TextView eulaText) {
        super(bindingComponent, root, localFieldCount);
        this.mEulaText = eulaText;
    }
    public abstract void setEulaState(AcceptEulaContract eulaState);

    public abstract void setViewModel(AcceptEulaBindings mViewModel);

    public final TextView mEulaText;

    protected AcceptEulaBindings mViewModel;

    protected AcceptEulaContract mEulaState;
}
