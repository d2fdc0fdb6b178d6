/*
 * Holds one row of the settings list: an id, a display title and whether it is selected, as an
 * immutable value with field-wise equality. A change of selection produces a new instance through
 * copy or copy$default instead of mutating the row, which lets the adapter's diff compare old and
 * new rows.
 */
package com.prilenia.uipro.dashboardsettings;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardSettingsItemView {
   private final String id;
   private final boolean isSelected;
   private final String title;

   public DashboardSettingsItemView(String id, String title, boolean isSelected) {
      super();
      this.id = id;
      this.title = title;
      this.isSelected = isSelected;
   }

   public final String getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   // Bits set in the mask keep the item's own value instead of the given one.
   public static DashboardSettingsItemView copy$default(DashboardSettingsItemView itemView, String id, String title, boolean isSelected, int mask, Object marker) {
      // Example: mask 3 (bits 1 and 2) keeps the original id and title and takes only the given
      // isSelected, while mask 4 would keep isSelected instead.
      return itemView.copy((mask & 1) != 0 ? itemView.id : id, (mask & 2) != 0 ? itemView.title : title, (mask & 4) != 0 ? itemView.isSelected : isSelected);
   }

   public final DashboardSettingsItemView copy(String id, String title, boolean isSelected) {
      return new DashboardSettingsItemView(id, title, isSelected);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DashboardSettingsItemView)) {
         return false;
      }
      DashboardSettingsItemView item = (DashboardSettingsItemView)other;
      if (!Intrinsics.areEqual(this.id, item.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, item.title)) {
         return false;
      }
      return this.isSelected == item.isSelected;
   }

   @Override
   public int hashCode() {
      // Combines id and title with the factor 31 and adds 1 when selected, 0 otherwise; both
      // strings are dereferenced, so they must be non-null whenever the item is hashed.
      int result = (this.id.hashCode() * 31 + this.title.hashCode()) * 31;
      int selected = this.isSelected ? 1 : 0;
      return result + (selected != 0 ? 1 : selected);
   }

   @Override
   public String toString() {
      return "DashboardSettingsItemView(id=" + this.id + ", title=" + this.title + ", isSelected=" + this.isSelected + ")";
   }
}
