package com.prilenia.techsupport;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Actions the tech support screen can ask of its presenter.
 */
public interface TechSupportPresenting extends PresenterLifecycle {
    void reset();

    /**
     * Sets tech support status and updating UI (actually sending a command).
     */
    void setTechSupportStatus(boolean status);

    void refreshAccessKeys();

    void reload();

    void restartController();

    void copySshKey();
}
