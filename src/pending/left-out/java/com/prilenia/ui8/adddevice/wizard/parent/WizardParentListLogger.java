/*
 * An Rx1 mapping function that passes a list to WizardPageItemFactory.logList and returns the same
 * list object, so it acts as a side step inside a map.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import java.util.List;

import rx.functions.Func1;

public final class WizardParentListLogger implements Func1 {
    public static final WizardParentListLogger INSTANCE = new WizardParentListLogger();

    private WizardParentListLogger() {}

    @Override
    public final Object call(Object items) {
        List list = (List) items;
        WizardPageItemFactory.logList(list);
        return list;
    }
}
