/*
 * Hosts the permit information screen: on creation it sets the activity layout and title, then
 * places a new PermitInformationFragment under a fixed tag. It has no presenter of its own, so
 * createPresenter returns null.
 */
package com.prilenia.ui8.services.permitInformation;

import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public class PermitInformationActivity extends BaseActivity {

    private static String PERMIT_INFO_FRAGMENT_TAG = "TAG_PERMIT_INFO_FRAGMENT";

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_information);
        setTitle(R.string.ui8_permit_information_title);
        replaceFragment(PermitInformationFragment.newInstance(), PERMIT_INFO_FRAGMENT_TAG);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
