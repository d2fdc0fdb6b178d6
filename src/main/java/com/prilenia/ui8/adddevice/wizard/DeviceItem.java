/*
 * Presenter-side list entry pairing a KitDevice with its icon base URL; equality is object
 * identity.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public class DeviceItem {

  public final String imageBaseUrl;

  KitDevice kitDevice;

  public DeviceItem(KitDevice kitDevice, String imageBaseUrl) {
    this.kitDevice = kitDevice;
    this.imageBaseUrl = imageBaseUrl;
  }
}
