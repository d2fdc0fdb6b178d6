package com.prilenia.alerts.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

/**
 * Sets the fragment's package-private injected field; the app component calls it.
 */
public final class AlertsFragment_MembersInjector {
  public static void injectUnitRepository(AlertsFragment instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
