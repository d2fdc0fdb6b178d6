/*
 * An Rx1 mapping function that passes a list to WizardPageItemFactory.handleList and returns the
 * same list object, so it acts as a side step inside a map.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import java.util.List;

import rx.functions.Func1;

public final class WizardParentListHandler implements Func1 {
    public static final WizardParentListHandler INSTANCE = new WizardParentListHandler();

    private WizardParentListHandler() {}

    @Override
    public final Object call(Object items) {
        List list = (List) items;
        WizardPageItemFactory.handleList(list);
        return list;
    }
}
