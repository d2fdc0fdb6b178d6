/*
 * View contract for the rights screen, with no members beyond those MainView supplies.
 */
package com.prilenia.ui8.privacy.rights;

import com.prilenia.presenter.MainView;

public interface RightsView extends MainView {
}
