/*
 * Abstract binding for the service description fragment. It exposes a title TextView and two
 * ViewStubProxy holders for header and rows layouts, which are inflated only when their stubs are
 * used. The DescriptionViewModel is bindable, and its setter is left to a generated subclass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.prilenia.ui8.services.details.description.DescriptionViewModel;

public abstract class AdditionalServiceDescriptionFragmentUi8Binding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy headerStub;

    @NonNull
    public final ViewStubProxy rowsStub;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected DescriptionViewModel viewModel;

    /**
     * Subclasses must pass the views in argument order (header stub, title text, rows stub), which
     * differs from the field order.
     */
    protected AdditionalServiceDescriptionFragmentUi8Binding(final Object _bindingComponent, final View _root,
                                     final int _localFieldCount, final ViewStubProxy headerStub, final TextView titleText,
                                     final ViewStubProxy rowsStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerStub = headerStub;
        this.titleText = titleText;
        this.rowsStub = rowsStub;
    }

    public abstract void setViewModel(@Nullable final DescriptionViewModel viewModel);

}
