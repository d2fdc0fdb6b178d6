/*
 * Base binding for a schedule screen with two buttons and a TimerScheduleViewModel; subclasses
 * supply setViewModel. The static inflate methods build the layout without a parent and without
 * attaching it, so the caller has to add the root view itself.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.lordemex.android.R;

public abstract class ScheduleOnceFragmentBinding extends ViewDataBinding {

    protected TimerScheduleViewModel mViewModel;
    // views
    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;

    protected ScheduleOnceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button buttonFirst
            , Button buttonSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
    }

    public abstract void setViewModel(@Nullable TimerScheduleViewModel ViewModel);

    @NonNull
    public static ScheduleOnceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever default component DataBindingUtil currently holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduleOnceFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the returned binding's root is in no
        // view hierarchy and no parent layout parameters are applied.
        return inflateInternal(inflater, R.layout.schedule_once_fragment, null, false, component);
    }
}
