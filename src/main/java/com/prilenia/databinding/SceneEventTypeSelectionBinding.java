/*
 * Abstract base for the event-type selection screen binding. It holds the two lists, the title
 * text and the included title-bar binding, keeps the EventSelectionViewModel in eventType for a
 * subclass to bind through setEventType, and inflates its layout via ViewDataBinding.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.event.EventSelectionViewModel;

public abstract class SceneEventTypeSelectionBinding extends ViewDataBinding {
  public final RecyclerView typeList;

  public final RecyclerView secondaryList;

  public final TextView title;

  public final ScheduleBackTitleBarBinding includedTitle;

  protected EventSelectionViewModel eventType;

  protected SceneEventTypeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView typeList, RecyclerView secondaryList, TextView title,
      ScheduleBackTitleBarBinding includedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeList = typeList;
    this.secondaryList = secondaryList;
    this.title = title;
    this.includedTitle = includedTitle;
  }

  public abstract void setEventType(EventSelectionViewModel eventType);

  public static SceneEventTypeSelectionBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneEventTypeSelectionBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.scene_event_type_selection_fragment, null, false, bindingComponent);
  }
}
