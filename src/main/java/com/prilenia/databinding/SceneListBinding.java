/*
 * Abstract data binding base for a scene list layout with an add FloatingActionButton, an
 * emptyLayout and a RecyclerView. It declares two bindable variables with abstract setters:
 * sceneViewModel, a ScenesListViewModel, and listViewModel, a ScenesPresenter. The constructor
 * only stores the three views a subclass resolved.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.ui8.scenes.list.ScenesListViewModel;
import com.prilenia.ui8.scenes.list.ScenesPresenter;

public abstract class SceneListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected ScenesListViewModel sceneViewModel;

  /**
   * Holds a ScenesPresenter, so anything bound as listViewModel must be of that type.
   */
  @Bindable
  protected ScenesPresenter listViewModel;

  /**
   * Views arrive by position as addButton, emptyLayout, listView, after ViewDataBinding has taken
   * the root.
   */
  protected SceneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, LinearLayout emptyLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
  }

  public abstract void setSceneViewModel(@Nullable ScenesListViewModel sceneViewModel);

  public abstract void setListViewModel(@Nullable ScenesPresenter listViewModel);
}
