/*
 * Abstract binding for a scene user selection row, holding a selection switch, the row layout and
 * texts for a user's name and type, and declaring setViewModel for a SelectUserViewData. inflate
 * passes DataBindingUtil's default component to inflateWithComponent, which inflates the row
 * layout through ViewDataBinding and casts the result to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.scenes.editor.users.SelectUserViewData;
import com.lordemex.android.R;

public abstract class SceneSelectUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ControlSwitch selectionSwitch;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView userName;
  @NonNull
  public final TextView userType;
  /**
   * Row data, left for subclasses; this class neither reads nor writes it.
   */
  protected SelectUserViewData mViewModel;

  protected SceneSelectUserItemBinding(Object component, View view, int localFieldCount,
      ControlSwitch selectionSwitch, LinearLayout rootLayout, TextView userName,
      TextView userType) {
    super(component, view, localFieldCount);
    this.selectionSwitch = selectionSwitch;
    this.rootLayout = rootLayout;
    this.userName = userName;
    this.userType = userType;
  }

  @NonNull
  public static SceneSelectUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot false the row is returned
    // unattached for the caller to add.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneSelectUserItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the row layout inflates to a subclass of this binding.
    return (SceneSelectUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_select_user_item,
        root, attachToRoot, component);
  }

  /**
   * Subclasses implement this to accept the user's row data.
   */
  public abstract void setViewModel(SelectUserViewData viewModel);
}
