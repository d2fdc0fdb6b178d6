/*
 * Declares the typed view holder for a hub-type layout. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then keeps one image button, one
 * image view and one text view in public final fields. Subclasses must implement setViewModel to
 * accept a HubTypeViewData.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.freemium.connecthub.HubTypeViewData;

public abstract class ConnectHubBinding extends ViewDataBinding {
    protected HubTypeViewData mViewModel;
    @NonNull
    public final ImageButton mButton;
    @NonNull
    public final ImageView mImageView;
    @NonNull
    public final TextView mTextView;

    protected ConnectHubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
        , ImageView imageView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
        this.mImageView = imageView;
        this.mTextView = textView;
    }

    public abstract void setViewModel(HubTypeViewData ViewModel);
}
