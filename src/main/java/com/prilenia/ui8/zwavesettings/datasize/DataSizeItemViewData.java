/*
 * Immutable row value pairing a numeric size with its display label, with value equality over both
 * fields for list diffing.
 */
package com.prilenia.ui8.zwavesettings.datasize;

import kotlin.jvm.internal.Intrinsics;

public final class DataSizeItemViewData {
  private final int size;
  private final String sizeItem;

  public DataSizeItemViewData(int size, String sizeItem) {
    super();
    this.size = size;
    this.sizeItem = sizeItem;
  }

  public final int getSize() {
    return this.size;
  }

  public final String getSizeItem() {
    return this.sizeItem;
  }

  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof DataSizeItemViewData)) return false;
    DataSizeItemViewData that = (DataSizeItemViewData) other;
    if (this.size != that.size) return false;
    // Null-safe comparison, so two items with the same size and both labels null are equal.
    return Intrinsics
        .areEqual(this.sizeItem, that.sizeItem);
  }

  @Override
  public int hashCode() {
    // Example: size 2 with a label whose hash is h gives 62 + h.
    return this.size * 31+this.sizeItem.hashCode();
  }

  @Override
  public String toString() {
    return "DataSizeItemViewData(size=" + size + ", sizeItem=" + sizeItem + ")";
  }
}
