/*
 * Shows a numeric text box for a parameter value and reports the value as an int. The constructor
 * inflates the layout and binds it to the activity's lifecycle and to ValueViewModel, whose
 * inputValueText holds the box's text. setupViews seeds that text from the setting's current
 * value, and getValue parses whatever the text is when it is called. No observers are set up here;
 * the binding alone keeps the text and the view model in step.
 */
package com.prilenia.ui8.zwavesettings.valueinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.databinding.ParameterInputBoxViewBinding;
import com.prilenia.ui8.zwavesettings.parametergeneralview.ParameterValueHolder;
import com.prilenia.ui8.zwavesettings.factory.ZwaveViewModelFactory;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.ViewModelLazyHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValueInputView extends RelativeLayout implements ParameterValueHolder {
    private final Lazy activityDelegate;
    private final ParameterInputBoxViewBinding binding;
    private final Lazy lifecycleOwnerDelegate;
    /**
     * Field initializers run after the RelativeLayout super constructor, so getContext() is
     * already available here.
     */
    private final ViewModelLazyHolder<ValueViewModel> viewModelProvider = new ViewModelLazyHolder<>(getContext(), ValueViewModel.class, new ZwaveViewModelFactory());

    private final LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner) this.lifecycleOwnerDelegate.getValue();
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) this.activityDelegate.getValue();
    }

    @Override
    public Object getValue() {
        // The text is parsed on every call and boxed, so empty or non-numeric input is reported as
        // Integer 0.
        return Integer.valueOf(getValueViewModel().getIntValue());
    }

    public BaseViewModel getViewModel() {
        return getValueViewModel();
    }

    public final void setupViews(Object value) {
        // The text is posted, not set, so a getValue call made right after this may still parse
        // the previous text.
        getValueViewModel().setValueText(value);
    }

    public ValueInputView(Context context, AttributeSet attributeSet, int defStyleAttrs) {
        super(context, attributeSet, defStyleAttrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The binding is attached to this view, so its root becomes this layout's child.
        ParameterInputBoxViewBinding inflatedBinding = ParameterInputBoxViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflatedBinding;
        this.lifecycleOwnerDelegate = LazyKt.lazy(new LifecycleOwnerProvider(context));
        this.activityDelegate = LazyKt.lazy(new ActivityProvider(context));
        // Must follow the delegate assignments above, since getLifecycleOwner reads
        // lifecycleOwnerDelegate and would hit null before it is set.
        inflatedBinding.setLifecycleOwner(getLifecycleOwner());
        inflatedBinding.setViewModel(getValueViewModel());
    }

    public ValueViewModel getValueViewModel() {
        return this.viewModelProvider.getViewModel();
    }

    /**
     * Bit 2 defaults attributeSet to null and bit 4 defaults defStyleAttrs to 0; e.g. defaultsMask = 6 uses
     * both defaults.
     */
    public ValueInputView(Context context, AttributeSet attributeSet, int defStyleAttrs, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttrs);
    }
}
