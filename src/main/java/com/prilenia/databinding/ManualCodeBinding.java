/*
 * Holds the manual code entry screen: code blocks, a code input, a submit button, status text, a
 * RecyclerView, a scroll view and an included image guidelines binding, together with a
 * ManualCodeViewModel variable. The inflate methods build it from manual_code_fragment with no
 * parent.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.smartstart.manual.ManualCodeViewModel;
import com.prilenia.uipro.smartstart.manual.views.CodeBlocksView;
import com.prilenia.uipro.smartstart.manual.views.CodeInputView;
import com.lordemex.android.R;

public abstract class ManualCodeBinding extends ViewDataBinding {

  public final CodeBlocksView codeBlocks;

  public final Button submitButton;

  public final TextView statusText;

  public final CodeInputView codeInput;

  @NonNull
  public final ScrollView scrollView;

  public final ImageGuidelinesBinding inputView;

  public final RecyclerView recyclerView;

  protected ManualCodeViewModel viewModel;

  /**
   * Arguments come in a different order from the fields: codeBlocks, codeInput, submitButton,
   * statusText, recyclerView, scrollView, and the included inputView last.
   */
  protected ManualCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CodeBlocksView codeBlocks, CodeInputView codeInput, Button submitButton, TextView statusText,
      RecyclerView recyclerView, ScrollView scrollView, ImageGuidelinesBinding inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeBlocks = codeBlocks;
    this.inputView = inputView;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.codeInput = codeInput;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable ManualCodeViewModel viewModel);

  @NonNull
  public static ManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default binding component and forwards to the two-argument overload, which
    // performs the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManualCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.manual_code_fragment, null, false, component);
  }
}
