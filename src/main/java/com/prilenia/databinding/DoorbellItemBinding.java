/*
 * Exposes a preview image and an elapsed-time text for one doorbell item, and inflates
 * R.layout.doorbell_item into a binding of this type. The three-argument inflate supplies the
 * default binding component and defers to the four-argument one. That overload calls
 * inflateInternal and casts its result.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class DoorbellItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView previewImageView;

    @NonNull
    public final TextView elapsedTimeTV;

    /**
     * The doorbellImage argument is stored as previewImageView and doorbellName as elapsedTimeTV.
     */
    protected DoorbellItemBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final ImageView doorbellImage,
                                  final TextView doorbellName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewImageView = doorbellImage;
        this.elapsedTimeTV = doorbellName;
    }

    @NonNull
    public static DoorbellItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup root, final boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        // Otherwise root, when given, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DoorbellItemBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup root, final boolean attachToRoot,
                                              @Nullable Object component) {
        return (DoorbellItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_item, root, attachToRoot, component);
    }

}
