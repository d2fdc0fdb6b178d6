/*
 * Actions the notice screen's layout and fragment call on the presenter: accept state, reload and
 * contact requests.
 */
package com.prilenia.ui8.privacy.notice;

import com.prilenia.presenter.PresenterLifecycle;

public interface AcknowledgeNoticeActions extends PresenterLifecycle {

    public void setAccepted(boolean accepted);

    public void toggleAccepted();

    public void reload();

    public void onContactClicked();
}
