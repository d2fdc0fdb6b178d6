/*
 * Declares typed references to a chat screen's text input, send and mic buttons, message list and
 * WaveFormView under a RelativeLayout root. It also holds a VoiChatViewModel that a subclass
 * receives through setChatViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.base.views.WaveFormView;
import com.prilenia.ui8.voichat.VoiChatViewModel;

public abstract class VoiChatBinding extends ViewDataBinding {
  public final ImageButton micButton;

  public final EditText messageInput;

  public final RecyclerView messageList;

  public final RelativeLayout rootLayout;

  public final Button sendButton;

  public final WaveFormView waveForm;

  /**
   * Not assigned here; only a subclass can fill it, for example in its setChatViewModel.
   */
  protected VoiChatViewModel chatViewModel;

  /**
   * Stores each view into the field of the same name; nothing is looked up or checked for null
   * here.
   */
  protected VoiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, EditText messageInput, Button sendButton, ImageButton micButton,
      RecyclerView messageList, WaveFormView waveForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.micButton = micButton;
    this.messageList = messageList;
    this.waveForm = waveForm;
  }

  public abstract void setChatViewModel(VoiChatViewModel chatViewModel);
}
