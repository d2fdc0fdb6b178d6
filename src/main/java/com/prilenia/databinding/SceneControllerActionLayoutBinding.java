/*
 * Keeps two text views as final fields that stay fixed for the binding's lifetime. It also has a
 * protected view model slot that this class itself never assigns.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.sceneControllerActions.SceneControllerActionsViewModel;

/**
 * Base binding for a layout with two text views. The layout's generated subclass fills
 * mActionsViewModel.
 */
public abstract class SceneControllerActionLayoutBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Nothing here assigns this field, so it stays null unless a subclass sets it.
     */
    protected SceneControllerActionsViewModel actionModel;

    protected SceneControllerActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
