/*
 * Binding base for one dashboard scene item: a single image view plus the scene data that a
 * generated subclass receives through setSceneData and applies to the views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneViewData;

public abstract class DashboardSceneBinding extends ViewDataBinding {
    public final ImageView sceneImage;

    protected DashboardSceneViewData sceneData;

    protected DashboardSceneBinding(Object bindingComponent, View root, int localFieldCount, ImageView sceneImage) {
        super(bindingComponent, root, localFieldCount);
        this.sceneImage = sceneImage;
    }

    public abstract void setSceneData(DashboardSceneViewData dashboardSceneViewData);
}
