/*
 * Abstract data binding base for one emergency contact row;
 * EmergencyContactListItemLayoutBindingImpl keeps the bound EmergencyContactItem in
 * contactsListView and reads it when binding and on clicks.
 */
package com.prilenia.databinding;

import android.view.View;

public abstract class EmergencyContactListItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    protected com.prilenia.ui8.services.configure.contacts.list.EmergencyContactItem contactsListView;

    protected EmergencyContactListItemLayoutBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
