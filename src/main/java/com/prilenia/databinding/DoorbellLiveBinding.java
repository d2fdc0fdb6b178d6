/*
 * Abstract data binding base for a doorbell live and playback screen. Every view of the layout is
 * held as a public final field that the constructor sets once, next to a bindable live view model.
 * Three media surfaces share the screen: a StyledPlayerView, a SurfaceViewRenderer and a plain
 * ImageView, together with playback and camera buttons and a timeline list. setLiveViewModel is
 * left to subclasses, and getLiveViewModel just returns what they stored.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel;
import com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineRecyclerView;
import com.prilenia.cameras.utils.webrtc.view.SurfaceViewRenderer;
import com.prilenia.devices.views.LiveCameraButton;

public abstract class DoorbellLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ConstraintLayout timelineLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * StyledPlayerView is the ExoPlayer view that draws its own playback controls. It sits alongside
   * the renderer and image surfaces declared further down.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageButton snapshotButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final ImageButton talkButton;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final LiveCameraButton liveCameraButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView streamingImageView;

  @NonNull
  public final SurfaceViewRenderer surfaceViewRenderer;

  /**
   * A ConstraintLayout Barrier draws nothing. It gives constraints a line at the outermost edge of
   * the views it references, so those views can grow without others overlapping them.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * TextClock formats and refreshes the current time on its own, with no updates from binding
   * code.
   */
  @NonNull
  public final TextClock clockText;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TimelineRecyclerView timelineList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Null until a subclass's setLiveViewModel stores a model. getLiveViewModel returns it
   * unchanged.
   */
  @Bindable
  protected DoorbellLiveViewModel mLiveViewModel;

  /**
   * Arguments arrive in a fixed positional order, and many share the type ImageButton, TextView or
   * ConstraintLayout. Passing two of them swapped would still compile and would silently wire the
   * wrong view to a field.
   */
  protected DoorbellLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlsLayout, ImageButton backButton, ImageButton playButton,
      ImageButton pauseButton, ConstraintLayout timelineLayout, TextView timeText,
      ConstraintLayout videoLayout, StyledPlayerView playerView, ImageButton recordButton,
      ConstraintLayout overlayLayout, ConstraintLayout bottomLayout, TextView dateText,
      ImageButton snapshotButton, TextView durationText, ImageButton muteButton, TextView volumeText,
      ImageButton fullscreenButton, TextView statusText, ConstraintLayout emptyStateLayout,
      ImageButton talkButton, TextView liveText, ImageButton zoomInButton,
      ImageButton zoomOutButton, TextView resolutionText, LiveCameraButton liveCameraButton,
      ImageButton closeButton, TextView errorText, ImageView previewImage,
      SurfaceViewRenderer videoRenderer, Barrier barrier, TextClock clockText,
      ConstraintLayout loadingLayout, TimelineRecyclerView timelineList, TextView emptyText,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsLayout = controlsLayout;
    this.backButton = backButton;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.timelineLayout = timelineLayout;
    this.timeText = timeText;
    this.videoLayout = videoLayout;
    this.playerView = playerView;
    this.recordButton = recordButton;
    this.overlayLayout = overlayLayout;
    this.bottomLayout = bottomLayout;
    this.dateText = dateText;
    this.snapshotButton = snapshotButton;
    this.durationText = durationText;
    this.muteButton = muteButton;
    this.volumeText = volumeText;
    this.fullscreenButton = fullscreenButton;
    this.statusText = statusText;
    this.emptyStateLayout = emptyStateLayout;
    this.talkButton = talkButton;
    this.liveText = liveText;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.resolutionText = resolutionText;
    this.liveCameraButton = liveCameraButton;
    this.closeButton = closeButton;
    this.errorText = errorText;
    // The previewImage argument is kept under the name streamingImageView, so callers reach this
    // view by the field name, not the parameter name.
    this.streamingImageView = previewImage;
    // Likewise, the videoRenderer argument is stored as surfaceViewRenderer.
    this.surfaceViewRenderer = videoRenderer;
    this.barrier = barrier;
    this.clockText = clockText;
    this.loadingLayout = loadingLayout;
    this.timelineList = timelineList;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
  }

  public abstract void setLiveViewModel(@Nullable DoorbellLiveViewModel liveViewModel);

  @Nullable
  public DoorbellLiveViewModel getLiveViewModel() {
    return mLiveViewModel;
  }
}
