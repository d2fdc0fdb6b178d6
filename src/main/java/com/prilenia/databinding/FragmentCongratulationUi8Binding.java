/*
 * Abstract binding with no views of its own that holds a EulaViewModel and a EulaPresenter as
 * protected fields; a concrete subclass implements both setters.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.addcontroller.eula.EulaPresenter;
import com.prilenia.ui8.addcontroller.eula.EulaViewModel;

public abstract class FragmentCongratulationUi8Binding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; both variables start null.
     */
    protected FragmentCongratulationUi8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root,  _localFieldCount);
    }

    public abstract void setEulaViewModel(EulaViewModel EulaViewModel);

    public abstract void setEulaPresenter(EulaPresenter EulaPresenter);

    protected EulaViewModel eulaViewModel;

    protected EulaPresenter eulaPresenter;

}
