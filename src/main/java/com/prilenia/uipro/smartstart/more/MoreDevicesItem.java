/*
 * Models the rows of the more-devices list: one shared header, a content row and a button row. The
 * content row holds a device name, its dskInfo text, and a delete action and an info action. The
 * button row holds a single action. The private constructor means the three nested classes are the
 * only subclasses.
 */
package com.prilenia.uipro.smartstart.more;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class MoreDevicesItem {
  private MoreDevicesItem() {
  }

  public static final class MoreDevicesButtonItem extends MoreDevicesItem {
    private final Function0<Unit> action;

    public MoreDevicesButtonItem(@NonNull Function0<Unit> action) {
      this.action = action;
    }

    @NonNull
    public final Function0<Unit> getAction() {
      return this.action;
    }
  }

  public static final class MoreDevicesContentItem extends MoreDevicesItem {
    private final String deviceName;
    private final String dskInfo;
    private final Function0<Unit> deleteAction;
    private final Function0<Unit> infoAction;

    public MoreDevicesContentItem(@NonNull String deviceName, @NonNull String dskInfo, @NonNull Function0<Unit> deleteAction, @NonNull Function0<Unit> infoAction) {
      this.deviceName = deviceName;
      this.dskInfo = dskInfo;
      this.deleteAction = deleteAction;
      this.infoAction = infoAction;
    }

    @NonNull
    public final Function0<Unit> getDeleteAction() {
      return this.deleteAction;
    }

    @NonNull
    public final String getDeviceName() {
      return this.deviceName;
    }

    @NonNull
    public final String getDskInfo() {
      return this.dskInfo;
    }

    @NonNull
    public final Function0<Unit> getInfoAction() {
      return this.infoAction;
    }
  }

  public static final class MoreDevicesHeaderItem extends MoreDevicesItem {
    /**
     * The constructor is private, so this is the only header instance and every header row shares
     * it.
     */
    public static final MoreDevicesHeaderItem HEADER = new MoreDevicesHeaderItem();

    private MoreDevicesHeaderItem() {
    }
  }
}
