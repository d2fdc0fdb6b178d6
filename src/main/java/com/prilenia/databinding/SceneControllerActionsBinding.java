/*
 * Declares the abstract data-binding base for a scene controller actions screen. It exposes a
 * LinearLayout container, a title, an icon and a RecyclerView, with a SceneControllerContract and
 * a SceneControllerActionsListViewModel as bindable variables set through two abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.devices.activities.sceneControllerActions.SceneControllerActionsListViewModel;
import com.prilenia.devices.activities.sceneControllerActions.SceneControllerContract;

public abstract class SceneControllerActionsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected SceneControllerContract controllerViewModel;
    @Bindable
    protected SceneControllerActionsListViewModel actionsViewModel;

    /**
     * Stores the four views that the concrete subclass resolves from its layout, and passes the
     * local field count to ViewDataBinding for its observable slots.
     */
    protected SceneControllerActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView title, ImageView icon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted for either variable; how it reaches the views is up to the subclass.
     */
    public abstract void setControllerViewModel(@Nullable SceneControllerContract model);

    public abstract void setActionsViewModel(@Nullable SceneControllerActionsListViewModel model);
}
