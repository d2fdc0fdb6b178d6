/*
 * Immutable value object holding five strings, each rejected at construction if null. Equality and
 * hashing cover all five fields, but only id and name have getters here, so two previews with the
 * same id and different timestamps are unequal.
 */
package com.lordemex.domain.useCases.dashboard.custom.preview;

import kotlin.jvm.internal.Intrinsics;

/**
 * Summary of a dashboard.
 */
public final class DashboardPreview {
  private final String id;
  private final String name;
  private final String lastModifiedTimestamp;
  private final String entityType;
  private final String entityUuid;

  /**
   * Each Intrinsics.checkNotNullParameter call throws, naming the parameter, if its argument is
   * null, so every field is non-null afterwards.
   */
  public DashboardPreview(
      String id,
      String name,
      String lastModifiedTimestamp,
      String entityType,
      String entityUuid
  ) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(lastModifiedTimestamp, "lastModifiedTimestamp");
    Intrinsics.checkNotNullParameter(entityType, "entityType");
    Intrinsics.checkNotNullParameter(entityUuid, "entityUuid");
    this.id = id;
    this.name = name;
    this.lastModifiedTimestamp = lastModifiedTimestamp;
    this.entityType = entityType;
    this.entityUuid = entityUuid;
  }

  public final String getId() {
    return id;
  }

  public final String getName() {
    return name;
  }

  /**
   * Compares the fields in declaration order with null-tolerant Intrinsics.areEqual and returns
   * false at the first mismatch; null or any other type is unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DashboardPreview)) return false;
    DashboardPreview that = (DashboardPreview) other;
    if (!Intrinsics.areEqual(id, that.id)) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    if (!Intrinsics.areEqual(lastModifiedTimestamp, that.lastModifiedTimestamp)) return false;
    if (!Intrinsics.areEqual(entityType, that.entityType)) return false;
    return Intrinsics.areEqual(entityUuid, that.entityUuid);
  }

  @Override
  public int hashCode() {
    // Calls hashCode on each field directly, which depends on the constructor's null checks; the
    // 31-multiplier chain mixes the fields in the order equals compares them.
    int result = id.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + lastModifiedTimestamp.hashCode();
    result = 31 * result + entityType.hashCode();
    result = 31 * result + entityUuid.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DashboardPreview(id=" + id + ", name=" + name
        + ", lastModifiedTimestamp=" + lastModifiedTimestamp
        + ", entityType=" + entityType + ", entityUuid=" + entityUuid + ")";
  }
}
