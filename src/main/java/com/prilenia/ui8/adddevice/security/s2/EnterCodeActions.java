/*
 * Presenter calls for the S2 code screen: verify and submit.
 */
package com.prilenia.ui8.adddevice.security.s2;

import com.prilenia.presenter.PresenterLifecycle;

public interface EnterCodeActions extends PresenterLifecycle {

    void verifyCode();

    void onSubmit();
}
