package com.prilenia.ui8.devices.scenes;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * The presenter also receives row clicks directly, so it can act as the list's click listener.
 */
public interface ScenesPresenterContract extends PresenterLifecycle,
    SceneClickListener{

    /**
     * Checks application scenes access permissions
     * @return {@code true} if scenes may be managed.<br>
     * Otherwise, returns {@code false}.
     */
    boolean canManageScenes();

    /**
     * Checks application permissions
     */
    void checkAccess();
}
