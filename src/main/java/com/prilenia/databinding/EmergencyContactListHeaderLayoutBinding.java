/*
 * Abstract data binding base for the emergency contact list header layout, holding a bindable
 * EmergencyContactItem in the protected field list for subclasses to bind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactItem;

public abstract class EmergencyContactListHeaderLayoutBinding extends ViewDataBinding {
    @Bindable
    protected EmergencyContactItem list;
    
    protected EmergencyContactListHeaderLayoutBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
