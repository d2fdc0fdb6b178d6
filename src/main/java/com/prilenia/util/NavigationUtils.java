package com.prilenia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lordemex.android.R;

/**
 * Opens the app's help pages in the browser.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    /** The help site: the web portal of the service. */
    public static String getHelpUrl(Context context) {
        return context.getString(R.string.portalBaseUrl);
    }

    public static String getHelpTitle(Context context) {
        return context.getString(R.string.ui8_nav_help);
    }

    /** Lets the user open the page in a browser of their choice, under the given title. */
    public static void openUrl(Context context, String url, String title) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent chooser = Intent.createChooser(view, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
