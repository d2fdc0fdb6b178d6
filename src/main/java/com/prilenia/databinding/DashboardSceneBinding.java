package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneViewData;

/**
 * Base binding for a dashboard scene tile that holds a single image.
 */
public abstract class DashboardSceneBinding extends ViewDataBinding {
    public final ImageView sceneImage;

    protected DashboardSceneViewData sceneData;

    protected DashboardSceneBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.sceneImage = imageView;
    }

    public abstract void setSceneData(DashboardSceneViewData dashboardSceneViewData);
}
