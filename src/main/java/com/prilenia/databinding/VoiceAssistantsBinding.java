/*
 * Binds a voice assistants list: a SwipeRefreshLayout, an emptyView LinearLayout and a
 * RecyclerView, plus a list bindings view model and a refreshable view handler. Subclasses
 * implement the setters, and the getters read the protected fields directly.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.voiceassistants.RefreshableVoiceAssistantsView;
import com.prilenia.voiceassistants.VoiceAssistantListBindings;

public abstract class VoiceAssistantsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  protected VoiceAssistantListBindings viewModel;

  protected RefreshableVoiceAssistantsView handler;

  protected VoiceAssistantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, LinearLayout emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable VoiceAssistantListBindings viewModel);

  public VoiceAssistantListBindings getViewModel() {
    // Returns null until a subclass assigns viewModel.
    return viewModel;
  }

  public abstract void setItem(@Nullable RefreshableVoiceAssistantsView item);

  public RefreshableVoiceAssistantsView getItem() {
    // Reads the handler field, not a field named item, so it returns whatever a subclass stored in
    // handler, and null before that.
    return handler;
  }
}
