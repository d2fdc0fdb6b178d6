package com.prilenia.uipro.settingsmenu;

/**
 * Section header of the settings list (General, Controller, Other); it only shows its title.
 */
public final class SettingsMenuViewModel {
  private final String title;

  public SettingsMenuViewModel(String title) {
    this.title = title;
  }

  public final String getTitle() {
    return title;
  }
}
