/*
 * Holds an image URL and a crop flag for a wizard image item, together with the pixel size at
 * which to show the image.
 */
package com.prilenia.ui8.adddevice.viewmodels;

import static com.lordemex.data.application.Injection.provideContext;

import android.content.res.Resources;

import com.lordemex.android.R;

public class DeviceImageItemViewModel extends ItemViewModel  {

    public final String imageUrl;
    public final boolean cropped;
    public final int imageSize;

    public DeviceImageItemViewModel(final String imageUrl, final boolean cropped) {
        final Resources resources = provideContext().getResources();
        // Any URL containing qrImage gets the QR image dimension and every other URL gets the
        // device image dimension; the float is truncated, so 120.6 becomes 120. A null imageUrl
        // throws here.
        this.imageSize = (int) (imageUrl.contains("qrImage") ? resources.getDimension(R.dimen.add_device_wizard_qr_image) : resources.getDimension(R.dimen.add_device_wizard_device_image));
        this.imageUrl = imageUrl;
        this.cropped = cropped;
    }
}
