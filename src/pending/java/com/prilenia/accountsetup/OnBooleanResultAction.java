package com.prilenia.accountsetup;

import l.n.f_2;

public final class OnBooleanResultAction implements f_2 {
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
