package com.prilenia.ui.status;

import com.prilenia.presenter.Activatable;

/**
 * Activatable component that can additionally be enabled or disabled.
 */
public interface ActivationListener extends Activatable{

    void setEnabled(boolean enabled);

}
