/*
 * Declares the views and variables a scenes-of-device layout binding exposes; a subclass supplies
 * the variable setters and the binding logic.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.devices.scenes.ScenesPresenterContract;
import com.prilenia.ui8.devices.scenes.SceneListBindings;

public abstract class ActivityScenesOfDeviceUi8Binding extends ViewDataBinding {
  /**
   * The included quad-text layout, reached through its own binding object rather than as a plain
   * view.
   */
  public final QuadTextBinding quadText;

  public final FrameLayout sceneContainer;

  public final View divider;

  public final ImageView leftIcon;

  public final TextView primaryText;

  public final ImageView rightIcon;

  public final RecyclerView sceneRecycler;

  public final TextView secondaryText;

  /**
   * Variable fields that subclass implementations of the abstract setters write; nothing in this
   * class assigns them.
   */
  protected ScenesPresenterContract sceneItem;

  protected SceneListBindings sceneDetail;

  /**
   * Parameter order differs from the field declaration order, so subclasses must pass the views in
   * the order listed here.
   */
  protected ActivityScenesOfDeviceUi8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, QuadTextBinding quadText, RecyclerView sceneRecycler,
      FrameLayout sceneContainer, View divider, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quadText = quadText;
    this.sceneContainer = sceneContainer;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.primaryText = primaryText;
    this.rightIcon = rightIcon;
    this.sceneRecycler = sceneRecycler;
    this.secondaryText = secondaryText;
  }

  public abstract void setSceneItem(ScenesPresenterContract sceneItem);

  public abstract void setSceneDetail(SceneListBindings sceneDetail);
}
