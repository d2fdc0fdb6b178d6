/*
 * Holds the data for one settings row: a name, an optional badge count and subtitle, and a click
 * callback that performItemClick runs with no arguments.
 */
package com.prilenia.uipro.settingsmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsButtonItem {
  private final Function0<Unit> onItemClick;
  private final String itemName;
  private final boolean hasSubtitle;
  private Integer badgeCount;
  private String subtitle;

  public final Integer getBadgeCount() {
    return badgeCount;
  }

  public final String getItemName() {
    return itemName;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final boolean hasSubtitleText() {
    return hasSubtitle;
  }

  public final void performItemClick() {
    onItemClick.invoke();
  }

  public SettingsButtonItem(String itemName, Integer badgeCount, String subtitle, Function0<Unit> _onItemClick) {
    this.itemName = itemName;
    this.badgeCount = badgeCount;
    this.subtitle = subtitle;
    this.onItemClick = _onItemClick;
    // Computed once from the constructor argument, so hasSubtitleText reports whether a non-null
    // subtitle was given, even an empty one.
    hasSubtitle = (subtitle != null);
  }
}
