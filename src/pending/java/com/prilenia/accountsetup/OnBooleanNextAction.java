package com.prilenia.accountsetup;

import l.n.f_2;

public final class OnBooleanNextAction implements f_2 {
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
