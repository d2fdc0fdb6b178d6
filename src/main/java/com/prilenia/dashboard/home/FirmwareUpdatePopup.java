/*
 * Shows the firmware-update layout as a full-screen overlay added directly through WindowManager,
 * and removes it again. The view field holds the overlay that is currently attached, so dismiss
 * must use the same instance that called show.
 */
package com.prilenia.dashboard.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdatePresenter;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateViewModel;
import com.prilenia.databinding.DashboardFragmentBinding;
import com.lordemex.android.R;

public class FirmwareUpdatePopup {

    private final Context context;

    private View view;

    public FirmwareUpdatePopup(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when no view is attached, and clears the reference in any case.
     */
    public void dismiss() {
        PopupWindowHelper.removeViewSafely(context, view);

        view = null;
    }

    /**
     * The view model is bound as the primary action and the presenter as the secondary action of
     * the inflated binding.
     */
    public void show(FirmwareUpdateViewModel value, FirmwareUpdatePresenter presenter) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // If either system service is unavailable, nothing is shown and view stays as it was.
        if (windowManager == null || layoutInflater == null)
            return;

        // Inflated with no parent, because the window manager, not a view hierarchy, hosts the
        // root.
        DashboardFragmentBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.firmware_update_popup, null, false);

        binding.setPrimaryAction(value);
        binding.setSecondaryAction(presenter);

        view = binding.getRoot();

        windowManager.addView(view, PopupWindowHelper.createLayoutParams());
    }
}
