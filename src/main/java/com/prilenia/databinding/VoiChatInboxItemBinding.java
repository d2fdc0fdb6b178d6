/*
 * Abstract binding for an inbox chat row. It exposes one title TextView passed in through the
 * constructor and declares setViewModel, so a subclass stores and binds the TextViewData shown.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.voichat.TextViewData;

public abstract class VoiChatInboxItemBinding extends ViewDataBinding {
  public final TextView title;

  protected TextViewData mViewModel;

  protected VoiChatInboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(TextViewData viewModel);
}
