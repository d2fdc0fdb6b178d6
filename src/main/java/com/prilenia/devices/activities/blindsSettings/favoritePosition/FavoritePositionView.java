/*
 * Declares the one extra view action the favorite-position presenter needs: closing the screen.
 */
package com.prilenia.devices.activities.blindsSettings.favoritePosition;

import com.prilenia.presenter.MainView;

public interface FavoritePositionView extends MainView {
    /**
     * Finishes view.
     * */
    void goBack();
}
