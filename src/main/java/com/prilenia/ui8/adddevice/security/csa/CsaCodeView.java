package com.prilenia.ui8.adddevice.security.csa;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Gives the CSA presenter only the lifecycle calls of PresenterLifecycle.
 */
public interface CsaCodeView extends PresenterLifecycle {
}
