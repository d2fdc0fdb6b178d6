package com.prilenia.accountsetup;

import com.prilenia.dialog.UserSessionStore;

import rx.functions.Func1;

public final class OnBooleanNextAction implements Func1 {
    public static final OnBooleanNextAction instance = new OnBooleanNextAction();

    private OnBooleanNextAction() {
    }

    @Override
    public final Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        // The EULA result is stored and the pending EULA version cleared, whether accepted or not.
        UserSessionStore.setEulaAccepted(bool);
        UserSessionStore.clearEulaVersion();
        return bool;
    }
}
