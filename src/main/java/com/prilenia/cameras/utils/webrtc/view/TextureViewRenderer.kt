/*
 * A TextureView that takes WebRTC video frames through onFrame and hands them, along with
 * frame-rate, mirror and frame-listener calls, to a TextureEglRenderer that does the drawing. The
 * view and that renderer are both registered as surface texture listeners at construction and on
 * each attach, and both are removed on detach. When the frame resolution changes, the rotated
 * frame size is stored on the main thread, and that size drives both onMeasure, through
 * VideoLayoutMeasure, and the surface size computed by updateSurfaceSize. Layout, measure, scaling
 * and size state are touched only on the main thread, which the checkIsOnMainThread guards
 * enforce.
 */
package com.prilenia.cameras.utils.webrtc.view

import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

import java.util.HashSet

import kotlin.math.min

import com.prilenia.util.Logger

import org.webrtc.EglBase
import org.webrtc.GlRectDrawer
import org.webrtc.RendererCommon.GlDrawer
import org.webrtc.RendererCommon.RendererEvents
import org.webrtc.RendererCommon.ScalingType
import org.webrtc.RendererCommon.VideoLayoutMeasure
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class TextureViewRenderer : CustomTextureView, FrameRenderer, TextureView.SurfaceTextureListener, VideoSink, RendererEvents {
  /**
   * Entry name of this view's id, used to name the renderer and to prefix debug logs.
   */
  private val localResourceName : String

  private val eglRenderer: TextureEglRenderer

  private val videoLayoutMeasure = VideoLayoutMeasure()
  /**
   * Listeners for first-frame and resolution events; because this is a set, adding the same
   * listener twice keeps one entry, and notification order is not defined.
   */
  private val eventListeners: MutableSet<RendererEvents> = HashSet()
  // Accessed only on the main thread.
  private var rotatedFrameWidth = 0
  private var rotatedFrameHeight = 0
  /**
   * When true, updateSurfaceSize derives a surface size from the frame and the view; when false,
   * it resets that size to 0x0.
   */
  private var isFixedSizeEnabled = false

  // Accessed only on the main thread.
  private var surfaceWidth = 0
  private var surfaceHeight = 0

  /** View constructors.  */
  constructor(context: Context) : super(context) {
    localResourceName = getResourceName()
    eglRenderer = TextureEglRenderer(localResourceName)
    bindCallbacks()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    localResourceName = getResourceName()
    eglRenderer = TextureEglRenderer(localResourceName)
    bindCallbacks()
  }

  /** TextureView interface.  */
  override val view: View get() = this

  /**
   * Called from both constructors and again on each attach, because onDetachedFromWindow removes
   * both listeners.
   */
  private fun bindCallbacks() {
    addSurfaceTextureListener(this)
    addSurfaceTextureListener(eglRenderer)
  }

  /**
   * A view without a resource id makes this lookup throw, in which case the name falls back to
   * empty.
   */
  private fun getResourceName()= try {
      getResources().getResourceEntryName(getId())
  } catch (e: Resources.NotFoundException) {
      ""
  }

  /**
   * Initialize this class, sharing resources with `sharedContext`.
   */
  override fun init(sharedContext: EglBase.Context?) {
    init(sharedContext, EglBase.CONFIG_PLAIN, GlRectDrawer())
  }

  /**
   * Initialize this class, sharing resources with `sharedContext`. The custom `drawer`
   * will be used for drawing frames.
   */
  override fun init(sharedContext: EglBase.Context?, configAttributes: IntArray?, drawer: GlDrawer) {
    ThreadUtils.checkIsOnMainThread()
    // Clears the stored frame size, so measuring and surface sizing work from 0x0 until the next
    // resolution report.
    rotatedFrameWidth = 0
    rotatedFrameHeight = 0
    eglRenderer.init(sharedContext,this, configAttributes, drawer)
  }

  /**
   * Limit render framerate.
   *
   * @param fps Limit render framerate to this value.
   */
  override fun setFpsReduction(fps: Float) {
    eglRenderer.setFpsReduction(fps)
  }

  override fun disableFpsReduction() {
    eglRenderer.disableFpsReduction()
  }

  override fun pauseVideo() {
    eglRenderer.pauseVideo()
  }

  override fun setMirror(mirror: Boolean) {
    eglRenderer.setMirror(mirror)
  }

  override fun setEnableHardwareScaler(enabled: Boolean) {
    ThreadUtils.checkIsOnMainThread()
    isFixedSizeEnabled = enabled
    updateSurfaceSize()
  }

  /**
   * Release the renderer if it has been initialized.
   */
  override fun release() {
    // Release is skipped while the renderer reports that it is not initialized.
    if (eglRenderer.isInitialized) eglRenderer.release()
  }

  /**
   * Register a callback to be invoked when a new video frame has been received.
   *
   * @param listener The callback to be invoked.
   * @param scale The scale of the Bitmap passed to the callback.
   * @param drawerParam Custom drawer to use for this frame listener.
   */
  override fun addFrameListener(listener: FrameListener, scale: Float, drawerParam: GlDrawer) {
    eglRenderer.addFrameListener(listener, scale, drawerParam)
  }

  /** Remove a callback that was added with addFrameListener.
   *
   * @param listener The callback to remove.
   */
  override fun removeFrameListener(listener: FrameListener) {
    eglRenderer.removeFrameListener(listener)
  }

  // VideoFrame.Sink interface.
  override fun onFrame(frame: VideoFrame) {
    eglRenderer.onFrame(frame)
  }

  // View layout interface.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    bindCallbacks()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    unbindCallbacks()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    ThreadUtils.checkIsOnMainThread()
    // Width over height in floating point; for example, 1280x720 gives about 1.78. A zero height
    // gives an infinite or NaN ratio rather than throwing.
    val layoutAspectRatio = ((right - left) / (bottom - top).toFloat())
    eglRenderer.setLayoutAspectRatio(layoutAspectRatio)
    updateSurfaceSize()
  }

  private fun unbindCallbacks() {
    removeSurfaceTextureListener(this)
    removeSurfaceTextureListener(eglRenderer)
  }

  /**
   * Finds the largest region with the view's aspect ratio that fits in the frame, caps it to the
   * view size, and records it in surfaceWidth and surfaceHeight. Without hardware scaling, a known
   * frame size and a laid-out view, it records 0x0.
   */
  private fun updateSurfaceSize() {
    ThreadUtils.checkIsOnMainThread()
    if (isFixedSizeEnabled && rotatedFrameWidth != 0 && rotatedFrameHeight != 0 && getWidth() != 0 && getHeight() != 0) {
      val layoutAspectRatio = getWidth().toFloat() / getHeight()
      val frameAspectRatio = ((rotatedFrameWidth.toFloat()) / rotatedFrameHeight)
      var drawnFrameWidth: Int
      var drawnFrameHeight: Int

      // The frame is wider than the view, so the frame height is kept and the width is cut to
      // match. For example, a 1920x480 frame (ratio 4) in a 1000x500 view (ratio 2) gives 960x480.
      if (frameAspectRatio > layoutAspectRatio) {
        drawnFrameWidth = (rotatedFrameHeight * layoutAspectRatio).toInt()
        drawnFrameHeight = rotatedFrameHeight
      } else {
        // Otherwise the width is kept and the height is derived. For example, a 640x480 frame in a
        // 1000x500 view gives 640x320, since 640 / 2 = 320.
        drawnFrameWidth = rotatedFrameWidth
        drawnFrameHeight = (rotatedFrameWidth / layoutAspectRatio).toInt()
      }

      // Never asks for more pixels than the view occupies on either axis.
      val width = min(getWidth(), drawnFrameWidth)
      val height = min(getHeight(), drawnFrameHeight)
      logD("updateSurfaceSize. Layout size: " + width + "x" + height + ", frame size: " + rotatedFrameWidth + "x" + rotatedFrameHeight
            + ", requested surface size: " + width + "x" + height + ", old surface size: " + surfaceWidth + "x" + surfaceHeight)
      if (width != surfaceWidth || height != surfaceHeight) {
        surfaceWidth = width
        surfaceHeight = height
      }
    } else {
      surfaceWidth = 0
      surfaceHeight = 0
    }
  }

  // View measure interface.
  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    ThreadUtils.checkIsOnMainThread()
    // Combines the measure specs, the scaling type and the rotated frame size; before any
    // resolution report, the frame size passed here is 0x0.
    val size = videoLayoutMeasure.measure(widthSpec, heightSpec, rotatedFrameWidth, rotatedFrameHeight)
    setMeasuredDimension(size.x, size.y)
    logD("onMeasure(). New size: " + size.x + "x" + size.y)
  }

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    ThreadUtils.checkIsOnMainThread()
    // A new surface starts with no recorded size, and the size is then recomputed from the current
    // frame and layout.
    surfaceWidth = 0
    surfaceHeight = 0
    updateSurfaceSize()
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

  /**
   * Returning true tells the framework to release the SurfaceTexture itself after this call.
   */
  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

  /**
   * Add a listener for renderer events.
   */
  override fun addEventListener(eventListener: RendererEvents) {
    eventListeners.add(eventListener)
  }

  /**
   * Remove listener.
   */
  override fun removeEventListener(eventListener: RendererEvents) {
    eventListeners.remove(eventListener)
  }

  /**
   * Remove all listeners.
   */
  override fun clearEventListeners() {
    eventListeners.clear()
  }

  /** Use this function to set the view size from scale type.  */
  override fun setScalingType(scalingType: ScalingType?) {
    ThreadUtils.checkIsOnMainThread()
    videoLayoutMeasure.setScalingType(scalingType)
    // The scaling type only affects measuring, so a new layout pass is requested.
    requestLayout()
  }

  /** Use this function to set the view size from scale type.  */
  override fun setScalingType(scalingTypeMatchOrientation: ScalingType?, scalingTypeMismatchOrientation: ScalingType?) {
    ThreadUtils.checkIsOnMainThread()
    videoLayoutMeasure.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation)
    requestLayout()
  }

  override val isInitialized: Boolean get() = eglRenderer.isInitialized

  override fun addFrameListener(listener: FrameListener, scale: Float) {
    eglRenderer.addFrameListener(listener, scale)
  }

  override fun clearImage() {
    // Clearing is only requested from a renderer that is initialized and not partway through
    // initializing.
    if (eglRenderer.isInitialized && !eglRenderer.isInitializing) eglRenderer.clearImage()
  }

  override fun resumeVideo() {
    disableFpsReduction()
  }

  override val isFirstFrameRendered: Boolean get() = eglRenderer.isFirstFrameRendered

  override val isInitializing: Boolean get() = eglRenderer.isInitializing

  // RendererCommon.RendererEvents interface.
  override fun onFirstFrameRendered() {
    reportFirstFrameRendered()
  }

  /**
   * New rendered frame resolution and rotation.
   */
  override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
    // Listeners are told first, on whichever thread reported the change; only the stored size
    // update moves to the main thread.
    reportFrameResolutionChanged(videoWidth, videoHeight, rotation)

    // A 90 or 270 rotation swaps the axes; for example, 640x480 at 90 degrees is stored as
    // 480x640.
    val rotatedWidth = if ((rotation == 0 || rotation == 180)) videoWidth else videoHeight
    val rotatedHeight = if ((rotation == 0 || rotation == 180)) videoHeight else videoWidth
    // The size fields are main-thread only, so the update runs here or is posted to the view;
    // requestLayout then remeasures with the new size.
    postOrRun(Runnable {
      rotatedFrameWidth = rotatedWidth
      rotatedFrameHeight = rotatedHeight
      updateSurfaceSize()
      requestLayout()
    })
  }

  private fun reportFirstFrameRendered() {
    for (eventListener in eventListeners) {
      eventListener.onFirstFrameRendered()
    }
  }

  private fun reportFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
    for (eventListener in eventListeners) {
      eventListener.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
    }
  }

  private fun postOrRun(r: Runnable) {
    // Runs inline when already on the main looper's thread; otherwise it queues the runnable on
    // this view's message queue.
    if (Thread.currentThread() === Looper.getMainLooper().thread) r.run()
    else post(r)
  }

  private fun logD(string: String) {
    Logger.debug(localResourceName + ": " + string)
  }
}
