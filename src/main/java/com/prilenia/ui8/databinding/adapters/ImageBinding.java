/*
 * Image binding adapters. One shows or hides an ImageView depending on whether a drawable resource
 * id is given. The other turns a Wifi object's signal level into one of five signal icons.
 */
package com.prilenia.ui8.databinding.adapters;

import android.view.View;
import android.widget.ImageView;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Wifi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class ImageBinding {

    public final void setImageResourceOrHide(ImageView imageView, Integer res) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");

        // A null id hides the view with GONE, so it takes no layout space. A non-null id makes the
        // view visible again, which matters when a view that was hidden earlier is bound again.
        if (res == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(res);
        }
    }

    public final void setWifiSignalIcon(ImageView imageView, Wifi wifi) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");

        Integer res = wifi == null ? null : wifi.getSignalLevel();

        // The inclusive ranges below map the level: 10–20 gives ic_wifi_signal_1, 21–54 gives
        // ic_wifi_signal_2 and 55–69 gives ic_wifi_signal_3. A level of 70–100 keeps this
        // ic_wifi_signal_4. Anything else gives ic_wifi_signal_0, including a null wifi or level,
        // 9 or 101. For example, 60 selects ic_wifi_signal_3.
        int iconRes = R.drawable.ic_wifi_signal_4;

        if (res != null && new IntRange(10, 20).contains(res.intValue())) {
            iconRes = R.drawable.ic_wifi_signal_1;
        } else if (res != null && new IntRange(21, 54).contains(res.intValue())) {
            iconRes = R.drawable.ic_wifi_signal_2;
        } else if (res != null && new IntRange(55, 69).contains(res.intValue())) {
            iconRes = R.drawable.ic_wifi_signal_3;
        } else if (!(res != null && new IntRange(70, 89).contains(res.intValue())) && !(res != null && new IntRange(90, 100).contains(res.intValue()))) {
            iconRes = R.drawable.ic_wifi_signal_0;
        }

        imageView.setImageResource(iconRes);
    }
}
