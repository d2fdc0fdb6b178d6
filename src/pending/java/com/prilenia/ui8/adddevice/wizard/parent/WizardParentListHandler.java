package com.prilenia.ui8.adddevice.wizard.parent;

import java.util.List;

import l.n.f_2;

public final class WizardParentListHandler implements f_2 {
    public static final WizardParentListHandler INSTANCE = new WizardParentListHandler();

    private WizardParentListHandler() {}

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        WizardPageItemFactory.handleList(list);
        return list;
    }
}
