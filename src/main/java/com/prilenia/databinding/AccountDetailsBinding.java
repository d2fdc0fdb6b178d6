/*
 * Holds the views of an account details screen, six text views and an avatar image, together with
 * a bindable AccountState, on top of ViewDataBinding. A concrete subclass passes the views it
 * found in the layout to the constructor, which stores each one in a public final field. The
 * viewModel field is marked @Bindable, so the binding can be notified when it changes.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.details.AccountState;

public abstract class AccountDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView zipText;

    @Bindable
    protected AccountState viewModel;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view by its
     * position in this signature. Six of the parameters are TextViews, so swapping two of them
     * would still compile.
     */
    protected AccountDetailsBinding(final Object _bindingComponent, final View _root,
                                    final int _localFieldCount, final TextView nameText,
                                    final TextView emailText, final TextView phoneText,
                                    final ImageView avatarImage, final TextView addressText,
                                    final TextView cityText, final TextView zipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.addressText = addressText;
        this.cityText = cityText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.zipText = zipText;
    }

}
