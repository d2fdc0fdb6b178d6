/*
 * Combines both renderer FrameListener interfaces so that one listener type fits either renderer.
 */
package com.prilenia.cameras.utils.webrtc.view

import org.webrtc.EglRenderer
import org.webrtc.VidooEglRenderer

interface FrameListener :
  VidooEglRenderer.FrameListener,
  EglRenderer.FrameListener
