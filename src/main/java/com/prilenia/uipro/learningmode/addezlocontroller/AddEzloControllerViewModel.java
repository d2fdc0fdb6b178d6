/*
 * Backs this controller-adding screen with LiveData. The title starts as the
 * ui8_add_ezlo_controller string and the loading flag starts as true. Binding a view posts true to
 * a one-shot connection state event, which observers read through getConnectionStateLiveData.
 */
package com.prilenia.uipro.learningmode.addezlocontroller;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;

public final class AddEzloControllerViewModel
        extends BaseViewModel
        implements TitledScreen
{
    private final SingleLiveEvent<Boolean> connectionStateLiveData;
    private final SingleLiveEvent<Boolean> connectionResultLiveData;
    private final MutableLiveData<CharSequence> titleLiveData;
    private final MutableLiveData<Boolean> visibilityLiveData;
    private final MutableLiveData<Boolean> hiddenLiveData;

    public AddEzloControllerViewModel(final Application application)
    {
        super(application);
        connectionStateLiveData = new SingleLiveEvent<>();
        connectionResultLiveData = new SingleLiveEvent<>();
        // Initial values are set at construction, so an observer gets the title right away and
        // sees a loading state of true until something changes it.
        titleLiveData = new MutableLiveData<>(getString(R.string.ui8_add_ezlo_controller));
        visibilityLiveData = new MutableLiveData<>(true);
        hiddenLiveData = new MutableLiveData<>(false);
    }

    @Override
    public void bind(final View v)
    {
        // postValue hands the value to the main thread, so observers receive the event after bind
        // returns rather than during the call.
        connectionStateLiveData.postValue(true);
    }

    @NonNull
    @Override
    public MutableLiveData<CharSequence> getTitle()
    {
        return titleLiveData;
    }

    @Override
    public MutableLiveData<Boolean> getLoading()
    {
        // The loading state is the field initialised to true, so the screen reports loading from
        // the moment the ViewModel is created.
        return visibilityLiveData;
    }

    public SingleLiveEvent<Boolean> getConnectionStateLiveData()
    {
        return connectionStateLiveData;
    }

}
