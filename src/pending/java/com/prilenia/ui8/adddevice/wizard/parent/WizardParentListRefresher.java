package com.prilenia.ui8.adddevice.wizard.parent;

import java.util.List;

import l.n.f_2;

public final class WizardParentListRefresher implements f_2 {
    public static final WizardParentListRefresher INSTANCE = new WizardParentListRefresher();

    private WizardParentListRefresher() {}

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        WizardPageItemFactory.refreshList(list);
        return list;
    }
}
