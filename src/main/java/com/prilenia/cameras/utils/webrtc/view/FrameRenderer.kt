/*
 * Declares a common contract for views that render WebRTC video frames as a VideoSink, so callers
 * can switch renderers behind one View. It covers EGL setup, scaling and mirroring, event and
 * frame listeners, frame-rate reduction, pausing, clearing and release.
 */
package com.prilenia.cameras.utils.webrtc.view

import android.view.View
import org.webrtc.EglBase
import org.webrtc.RendererCommon.GlDrawer
import org.webrtc.RendererCommon.RendererEvents
import org.webrtc.RendererCommon.ScalingType
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

interface FrameRenderer :
  VideoSink {
  
  /**
   * These read-only flags let callers check setup progress and whether a first frame was drawn
   * before they act.
   */
  val isInitialized: Boolean
  val isInitializing: Boolean
  val isFirstFrameRendered: Boolean
  /**
   * Gives the Android View that shows the frames, so callers can add it to a layout without
   * knowing the concrete renderer.
   */
  val view: View
  
  fun init(sharedContext: EglBase.Context?)
  fun init(sharedContext: EglBase.Context?, configAttributes: IntArray?, drawer: GlDrawer)
  override fun onFrame(frame: VideoFrame)
  fun setScalingType(scalingType: ScalingType?)
  fun setScalingType(scalingTypeMatchOrientation: ScalingType?, scalingTypeMismatchOrientation: ScalingType?)
  fun setMirror(mirror: Boolean)
  fun addEventListener(eventListener: RendererEvents)
  fun removeEventListener(eventListener: RendererEvents)
  fun clearEventListeners()
  fun addFrameListener(listener: FrameListener, scale: Float)
  fun addFrameListener(listener: FrameListener, scale: Float, drawerParam: GlDrawer)
  fun removeFrameListener(listener: FrameListener)
  fun setFpsReduction(fps: Float)
  fun disableFpsReduction()
  fun pauseVideo()
  fun resumeVideo()
  fun clearImage()
  fun release()
  fun setEnableHardwareScaler(enabled: Boolean)
}
