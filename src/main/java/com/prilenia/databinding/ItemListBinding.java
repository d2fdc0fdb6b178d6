/*
 * Abstract data binding for a list row with an icon, a title, a subtitle, an arrow image and a
 * nested RecyclerView. It is bound to a PresetModesViewModel through the abstract setter.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.presetmodes.fragment.PresetModesViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final RecyclerView recyclerView;

  public final TextView subtitle;

  public final ImageView arrowImage;

  protected PresetModesViewModel viewModel;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, RecyclerView recyclerView, TextView subtitle,
      ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.arrowImage = arrowImage;
  }

  public abstract void setViewModel(PresetModesViewModel viewModel);

  /**
   * Returns the protected field directly; it stays null until a subclass assigns it.
   */
  public PresetModesViewModel getViewModel() {
    return viewModel;
  }
}
