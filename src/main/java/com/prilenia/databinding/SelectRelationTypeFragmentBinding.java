/*
 * Base binding for a screen whose only bound view is a RecyclerView; it keeps that reference and
 * offers static inflate methods. Both inflate methods work without a parent and without attaching,
 * so the caller places the root view.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;

public abstract class SelectRelationTypeFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected SelectRelationTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The reference is set once here and never reassigned.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SelectRelationTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectRelationTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and false for attaching, the returned binding's root is not yet part
        // of any view hierarchy.
        return inflateInternal(inflater, R.layout.select_relation_type_fragment, null, false, component);
    }
}
