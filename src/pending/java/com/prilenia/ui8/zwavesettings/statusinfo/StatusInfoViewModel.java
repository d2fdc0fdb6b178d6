package com.prilenia.ui8.zwavesettings.statusinfo;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.w;

import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;

/**
 * Status info screen model: a title and a loading flag, with no data of its own.
 */
public final class StatusInfoViewModel extends BaseViewModel implements TitledScreen {

    /**
     * Starts as TRUE and is never changed here, so getLoading always reports true.
     */
    private final w<Boolean> backPressed = new w(Boolean.TRUE);
    private final w<Boolean> backPressedState = new w();
    private final w<CharSequence> title = new w(getString(R.string.ui8_statuses));

    public StatusInfoViewModel(Application application) {
        super(application);
        // Posts TRUE on the main thread, although the field already exists at this point.
        backPressedState.o(Boolean.TRUE);
    }

    @Override
    public void bind(View view) {
        setIsBackPressed(true);
    }

    @Override public w<Boolean> getLoading() {
        return backPressed;
    }

    @Override public w<CharSequence> getTitle() {
        return title;
    }
}
