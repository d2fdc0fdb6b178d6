/*
 * Everything the fragment and its layout may call on the presenter: lifecycle hooks, row
 * callbacks, a value handler for checkbox rows, plus start, select-all and save.
 */
package com.prilenia.ui8.privacy.consent;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem;

public interface ConsentPresenterActions extends
        PresenterLifecycle,
        ConsentItemListener,
        ValueHandler<ObservableConsentSimpleItem> {

    void onStart();

    void toggleSelectAll();

    void saveConsent();
}
