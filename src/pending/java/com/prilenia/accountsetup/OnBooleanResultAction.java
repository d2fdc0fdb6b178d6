package com.prilenia.accountsetup;

import rx.functions.Func1;

public final class OnBooleanResultAction implements Func1 {
    public static final OnBooleanResultAction instance = new OnBooleanResultAction();

    private OnBooleanResultAction() {
    }

    @Override
    public final Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        AccountSetupPresenter.access$3100(bool);
        return bool;
    }
}
