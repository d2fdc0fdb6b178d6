/*
 * Exposes the FrameLayout root of the user details activity layout and inflates
 * R.layout.activity_user_details into this type. The one-argument inflate adds the default binding
 * component and passes on to the two-argument one. That overload inflates with no parent and
 * attachToRoot false and casts the result, so the caller must attach the returned root view
 * itself.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class UserDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    protected UserDetailsActivityBinding(final Object _bindingComponent, final View _root,
                                         final int _localFieldCount, final FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static UserDetailsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDetailsActivityBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable Object component) {
        return (UserDetailsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_details, null, false, component);
    }

}
