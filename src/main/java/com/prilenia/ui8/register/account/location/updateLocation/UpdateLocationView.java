/*
 * The single screen action the update location presenter needs.
 */
package com.prilenia.ui8.register.account.location.updateLocation;

import com.prilenia.presenter.MainView;

public interface UpdateLocationView extends MainView {
  void close();
}
