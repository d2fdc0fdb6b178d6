/*
 * Controls the small/large view toggle for the camera list. The selected category lives in
 * CamerasDataManager; this class reads it to mark the matching text view as selected, and writes
 * it through changeViewBy on tap. When the permission check fails, both toggles are dimmed and
 * disabled and no listener is attached.
 */
package com.prilenia.cameras.utils;

import android.view.View;
import android.widget.TextView;

import com.prilenia.cameras.enums.CamerasViewByCategory;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.permission.PermissionChecker;
import com.lordemex.android.R;

public class CamerasCategoryManager {
    private final CamerasDataManager dataManager;
    private final TextView largeTextView;
    private final TextView smallTextView;

    public CamerasCategoryManager(CamerasDataManager dataManager, View rootView) {
        this.dataManager = dataManager;
        smallTextView = rootView.findViewById(R.id.smallTextView);
        largeTextView = rootView.findViewById(R.id.largeTextView);
    }

    /**
     * Clears both selected states first, so exactly one toggle is marked when the category is
     * SMALL or LARGE; with no data manager, neither is marked.
     */
    private void setupValues() {
        smallTextView.setAlpha(1);
        smallTextView.setEnabled(true);
        largeTextView.setAlpha(1);
        largeTextView.setEnabled(true);
        smallTextView.setSelected(false);
        largeTextView.setSelected(false);
        if (dataManager != null) {
            switch (dataManager.getCurrentCategory()) {
                case LARGE:
                    largeTextView.setSelected(true);
                    break;
                case SMALL:
                    smallTextView.setSelected(true);
                    break;
            }
        }
    }

    public CamerasDataManager getDataManager() {
        return dataManager;
    }

    public void setupViews() {
        if (PermissionChecker.allowAlwaysB()) {
            smallTextView.setOnClickListener(viewByClickListener);
            largeTextView.setOnClickListener(viewByClickListener);
            setupValues();
        } else {
            // Alpha 0.4 with enabled set to false shows the toggles as unavailable; setupValues is
            // skipped, so no selection mark is applied.
            smallTextView.setAlpha(0.4f);
            smallTextView.setEnabled(false);
            largeTextView.setAlpha(0.4f);
            largeTextView.setEnabled(false);
        }
    }

    private final View.OnClickListener viewByClickListener = new ClickListener() {
        @Override
        public void onClick(View view) {
            CamerasViewByCategory newCategory = null;
            if (view == smallTextView) {
                newCategory = CamerasViewByCategory.SMALL;
            } else if (view == largeTextView) {
                newCategory = CamerasViewByCategory.LARGE;
            }

            // A tap on the size already selected does nothing, so changeViewBy, which triggers a
            // full refresh, runs only on a real change.
            if (dataManager != null && newCategory != null && newCategory != dataManager.getCurrentCategory()) {
                dataManager.changeViewBy(newCategory);
                setupValues();
            }
        }
    };
}
