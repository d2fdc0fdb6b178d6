/*
 * Holds one row of the camera type list: the label shown, the device it stands for, and the
 * handler to call with that device when the row is selected.
 */
package com.prilenia.ui8.adddevice.cameratype;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public class CameraTypeItem {

    public final KitDevice device;
    public final String label;
    public final ValueHandler<KitDevice> selection;

    public CameraTypeItem(final String label, final KitDevice device, final ValueHandler<KitDevice> selection) {
        this.device = device;
        this.label = label;
        this.selection = selection;
    }
}
