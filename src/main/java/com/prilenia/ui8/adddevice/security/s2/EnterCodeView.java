package com.prilenia.ui8.adddevice.security.s2;

import com.prilenia.presenter.MainView;

/**
 * View callbacks the S2 presenter drives: navigation and reading the entered PIN.
 */
public interface EnterCodeView extends MainView {

    void showNextStep();

    void finishHostActivity();

    Integer getEnteredCode();

}
