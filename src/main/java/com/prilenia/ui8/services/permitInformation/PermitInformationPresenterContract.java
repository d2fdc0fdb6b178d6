/*
 * Presenter actions the permit fragment calls, plus the lifecycle and yes/no choice callbacks
 * inherited from its two parent interfaces.
 */
package com.prilenia.ui8.services.permitInformation;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.fragments.ChoiceCallback;

public interface PermitInformationPresenterContract extends PresenterLifecycle, ChoiceCallback
{
    void onSubmitPermit(boolean accepted);
    void savePermitInfo(String permitNumber, String permitDate);
    void closeView();
    void onPermitDateChanged(String permitDate);
}
