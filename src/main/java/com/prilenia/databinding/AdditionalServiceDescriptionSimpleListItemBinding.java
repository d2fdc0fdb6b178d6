/*
 * Abstract binding for a single-text description row: it exposes the TextView and keeps a
 * DescriptionRow in a protected field, with no setter declared here.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.details.description.DescriptionRow;

public abstract class AdditionalServiceDescriptionSimpleListItemBinding extends ViewDataBinding {
    protected DescriptionRow details;
    public final TextView text;

    protected AdditionalServiceDescriptionSimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
