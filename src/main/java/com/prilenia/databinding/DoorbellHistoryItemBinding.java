/*
 * Data binding base for a doorbell history row built around a SwipeRevealLayout, exposing the
 * row's content views (thumbnail, title, time, divider) and its delete container views as final
 * fields. A bindable RecordingItem supplies the row's data through setRecordingItem, which a
 * subclass implements. The static inflate methods build the row from the doorbell history item
 * layout under an optional parent and return the binding typed as this class.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.utils.swipetoreveal.SwipeRevealLayout;
import com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem;
import com.lordemex.android.R;

public abstract class DoorbellHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View deleteBackground;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final SwipeRevealLayout swipeToRevealLayout;

  /**
   * Source for the row's binding expressions; written by the subclass's setRecordingItem.
   */
  @Bindable
  protected RecordingItem recordingItem;

  /**
   * The parameter order is not the field order: dividerView, timeText, titleText and
   * thumbnailImage come first and swipeToRevealLayout comes last.
   */
  protected DoorbellHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView timeText, TextView titleText, ImageView thumbnailImage,
      ConstraintLayout contentLayout, FrameLayout deleteContainer, ImageView deleteIcon,
      View deleteBackground, SwipeRevealLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.deleteContainer = deleteContainer;
    this.deleteIcon = deleteIcon;
    this.deleteBackground = deleteBackground;
    // The parameter swipeLayout fills swipeToRevealLayout, the only field whose name differs from
    // its parameter.
    this.swipeToRevealLayout = swipeLayout;
  }

  public abstract void setRecordingItem(@Nullable RecordingItem recordingItem);

  @NonNull
  public static DoorbellHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoorbellHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the row
    // later; when true, the row is added to root during inflation. Either way the returned binding
    // belongs to the inflated row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_history_item, root, attachToRoot, component);
  }
}
