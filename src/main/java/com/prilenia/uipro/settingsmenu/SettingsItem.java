/*
 * Pairs an int row type with arbitrary view data, so one list can hold differently shaped settings
 * rows and choose a layout by type. Two items are equal when both the type and the data match.
 */
package com.prilenia.uipro.settingsmenu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItem<T> {
  private final int type;
  private final T viewData;

  public final int getType() {
    return type;
  }

  public final T getViewData() {
    return viewData;
  }

  public SettingsItem(int type, T viewData) {
    this.type = type;
    this.viewData = viewData;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SettingsItem)) return false;

    SettingsItem<?> other = (SettingsItem<?>) o;
    if (type != other.type) return false;
    if (!Intrinsics.areEqual(viewData, other.viewData)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = type;
    // Null data contributes 0, so type 2 with null data hashes to 31*2 = 62.
    result = 31 * result + (viewData == null ? 0 : viewData.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "SettingsItem(type=" + type + ", viewData=" + viewData + ")";
  }

  /**
   * Has no members; the marker constructor only delegates to the private one, and Companion is its
   * single instance, built with a null marker.
   */
  public static final class SettingsItemCompanion {
    private SettingsItemCompanion() {
    }

    public SettingsItemCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final SettingsItem.SettingsItemCompanion Companion = new SettingsItem.SettingsItemCompanion( null );
}
