/*
 * View model for the statuses screen, providing a title read from a string resource and two
 * LiveData flags that start true. It calls setIsBackPressed(true) whenever a view is bound.
 */
package com.prilenia.ui8.zwavesettings.statusinfo;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;

public final class StatusInfoViewModel extends BaseViewModel implements TitledScreen {

    private final MutableLiveData<Boolean> backPressed = new MutableLiveData(Boolean.TRUE);
    /**
     * Created without a value and then set to TRUE in the constructor, so observers never see it
     * unset.
     */
    private final MutableLiveData<Boolean> backPressedState = new MutableLiveData();
    /**
     * Field initialisers run after super(application), so getString is called only once the base
     * constructor has finished.
     */
    private final MutableLiveData<CharSequence> title = new MutableLiveData(getString(R.string.ui8_statuses));

    public StatusInfoViewModel(Application application) {
        super(application);
        backPressedState.setValue(Boolean.TRUE);
    }

    @Override
    public void bind(View view) {
        setIsBackPressed(true);
    }

    @Override public MutableLiveData<Boolean> getLoading() {
        return backPressed;
    }

    @Override public MutableLiveData<CharSequence> getTitle() {
        return title;
    }
}
