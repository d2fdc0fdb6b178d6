/*
 * Abstract base for a data-bound controller list row. It holds the nullable ControllerItem that a
 * concrete binding reads, and passes the component, root and observed field count straight to
 * ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.users.details.controllers.ControllerItem;

public abstract class ControllersListItemBinding extends ViewDataBinding {
                
        // variables
        @Nullable
        protected ControllerItem viewModel;

        protected ControllersListItemBinding(Object p_bindingComponent, View p_root, int p_localFieldCount
                ) {
            super(p_bindingComponent, p_root, p_localFieldCount);
        }
    
}
