/*
 * Empty presenter contract for the rights screen; only the inherited lifecycle methods apply.
 */
package com.prilenia.ui8.privacy.rights;

import com.prilenia.presenter.PresenterLifecycle;

public interface RightsPresenter extends PresenterLifecycle {
}
