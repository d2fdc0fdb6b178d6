/*
 * Shows an alarm as a popup view added straight to the WindowManager and removes it five seconds
 * later unless dismiss has been called. Only one popup view is held at a time: show removes any
 * previous one before adding the new one. Once dismiss has run, the timed removal no longer does
 * anything.
 */
package com.prilenia.dashboard.home;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.prilenia.models.AlarmItem;
import com.prilenia.databinding.DeviceBindingBase;
import com.lordemex.android.R;

public final class AlarmPopupHandler {

    private final Context context;
    /**
     * Set by dismiss and never reset; while true, the timed removal is skipped.
     */
    private boolean dismissed;

    /**
     * The popup currently attached to the window, or null when nothing is shown.
     */
    private View popupView;

    public AlarmPopupHandler(Context context) {
        this.context = context;
    }

    private void removePopupIfAllowed() {
        if (!dismissed) {
            View view = popupView;
            if (view != null) {
                PopupWindowHelper.removeViewSafely(context, view);
                popupView = null;
            }
        }
    }

    public void dismiss() {
        dismissed = true;
        View view = popupView;
        if (view != null) {
            PopupWindowHelper.removeViewSafely(context, view);
            popupView = null;
        }
    }

    public void show(AlarmItem alarm) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (windowManager != null && layoutInflater != null) {
            // Inflated with no parent because the root view is attached to the window directly,
            // not to a view tree.
            DeviceBindingBase binding = (DeviceBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.monitoring_alarm_sent_popup, null, false);
            binding.setDevice(new DeviceDisplayInfo(alarm, context));
            // Removes a popup that is still showing so that two never stack.
            View previousView = popupView;
            if (previousView != null) {
                PopupWindowHelper.removeViewSafely(context, previousView);
            }
            popupView = binding.getRoot();
            windowManager.addView(popupView, PopupWindowHelper.createLayoutParams());
            // The Handler uses the calling thread's looper; after 5000 ms it removes whatever
            // popupView is current then, which may be a later popup.
            new Handler().postDelayed(() -> removePopupIfAllowed(), 5000);
        }
    }
}
