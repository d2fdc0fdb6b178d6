/*
 * Presenter for the static rights screen; it adds nothing to BasePresenter beyond binding the
 * view.
 */
package com.prilenia.ui8.privacy.rights;

import com.prilenia.presenter.BasePresenter;

class RightsPresenterImpl extends BasePresenter<RightsView> implements RightsPresenter {

    RightsPresenterImpl(RightsView view) {
        super(view);
    }
}
