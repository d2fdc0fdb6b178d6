/*
 * Static helpers that build and show dialogs: two location-permission warnings built on
 * AlertMessageDialog with the caller's confirm listener, and a titled single-choice list dialog.
 */
package com.prilenia.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.fragments.ConfirmListener;
import com.lordemex.android.R;

import rx.functions.Action1;

public final class DialogHelper {

    public static void showFineLocationWarning(final Activity activity, final ConfirmListener confirmListener) {
        AlertMessageDialog alert = new AlertMessageDialog(activity);
        alert.setConfirmListener(confirmListener);
        alert.show();
        alert.setTitleAndMessage(activity.getString(R.string.ui7_warning),
                activity.getString(R.string.ui8_fine_location_permissions, activity.getString(R.string.app_name)));
    }

    /**
     * Same flow as showFineLocationWarning, but with the general location permission message.
     */
    public static void showLocationWarning(final Activity activity, final ConfirmListener confirmListener) {
        AlertMessageDialog alert = new AlertMessageDialog(activity);
        alert.setConfirmListener(confirmListener);
        alert.show();
        alert.setTitleAndMessage(activity.getString(R.string.ui7_warning),
                activity.getString(R.string.ui8_permissions_location, activity.getString(R.string.app_name)));
    }

    /**
     * Builds a list dialog and shows it; its callers (showImageOptions, showImagePickerDialog) only add listeners.
     */
    public static AlertDialog createChoiceDialog(int messageId
            , String[] choices
            , Action1<Integer> onChoiceMade
            , Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // which is the zero-based position in choices, so tapping the second item calls
        // onChoiceMade with 1; onChoiceMade must be non-null, or a tap throws
        // NullPointerException.
        builder.setTitle(messageId)
            .setItems(choices, (dialog, which) -> onChoiceMade.call(which));
        // show() creates and displays the dialog in one step and returns it.
        return builder.show();
    }
}
