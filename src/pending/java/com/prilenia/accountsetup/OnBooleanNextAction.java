package com.prilenia.accountsetup;

import rx.functions.Func1;

public final class OnBooleanNextAction implements Func1 {
    public static final OnBooleanNextAction instance = new OnBooleanNextAction();

    private OnBooleanNextAction() {
    }

    @Override
    public final Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        AccountSetupPresenter.access$3400(bool);
        return bool;
    }
}
