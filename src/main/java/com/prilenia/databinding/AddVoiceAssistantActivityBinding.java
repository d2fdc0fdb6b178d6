/*
 * Abstract data-binding base for the add-voice-assistant screen: it exposes the RecyclerView and
 * holds two bound variables whose setters a generated subclass implements, deciding there which
 * changes mark the layout dirty and request a rebind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListBindings;
import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantListener;

public abstract class AddVoiceAssistantActivityBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The subclass reads this object's adapter, items and item binding when it rebinds.
   */
  protected AddVoiceAssistantListBindings listener;

  protected AddVoiceAssistantListener assistant;

  protected AddVoiceAssistantActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAssistant(AddVoiceAssistantListener assistant);

  public abstract void setListener(AddVoiceAssistantListBindings listener);
}
