/*
 * Display operations the presenter drives: title and description text, checkbox state, closing,
 * and opening contact for a notice id.
 */
package com.prilenia.ui8.privacy.notice;

import com.prilenia.presenter.MainView;

public interface AcknowledgeNoticeView extends MainView {

    public void setDescription(CharSequence description);

    public void setNoticeTitle(CharSequence title);

    public void close();

    public void setAcceptedState(boolean accepted);

    public void showContactUs(int pkNotice);
}
