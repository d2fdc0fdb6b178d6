/*
 * Hosts a screen whose layout resource id comes from the launching Intent's "layoutId" extra, and
 * creates no presenter.
 */
package com.prilenia.accountsetup;

import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;

public class SingleFragmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        // With no extras getLayoutId returns -1, and a missing key reads as 0, so in both cases no
        // content view is set.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
    }

    public int getLayoutId() {
        int id = -1;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            id = b.getInt("layoutId");
        }

        return id;
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }
}
