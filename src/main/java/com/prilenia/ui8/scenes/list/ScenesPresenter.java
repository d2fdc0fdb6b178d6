/*
 * Presenter contract for the scene list: lifecycle and scene actions, plus selection-mode changes
 * and reloads.
 */
package com.prilenia.ui8.scenes.list;

import com.prilenia.presenter.PresenterLifecycle;

public interface ScenesPresenter extends PresenterLifecycle, SceneActionListener {

    void onSelectionModeChanged(boolean isSelectionMode);

    void reload();
}
