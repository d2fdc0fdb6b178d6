/*
 * Lets several SurfaceTextureListeners observe one TextureView, though the framework itself holds
 * only one. While the view is attached, one internal listener is registered with the framework and
 * forwards each callback to every listener in a set. On detach, listeners are told the current
 * texture is destroyed, and the internal listener is unhooked. Listeners can be added before
 * attachment because the set is kept apart from the framework registration.
 */
package com.prilenia.cameras.utils.webrtc.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import androidx.core.util.Preconditions

open class CustomTextureView : TextureView {
    /**
     * Kept in a HashSet, so adding the same listener twice registers it once, and callbacks reach
     * listeners in no guaranteed order.
     */
    private val surfaceTextureListeners: MutableSet<SurfaceTextureListener> = HashSet()
    /**
     * Throws so that callers cannot replace the internal forwarding listener, which this class
     * sets through super.
     */
    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) { throw UnsupportedOperationException("Use the .addSurfaceTextureListener(...)/.removeSurfaceTextureListener(...) instead.") }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun reportSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        for (listener in surfaceTextureListeners) {
            listener.onSurfaceTextureAvailable(surfaceTexture, width, height)
        }
    }

    private fun reportSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture) {
        for (listener in surfaceTextureListeners) {
            listener.onSurfaceTextureDestroyed(surfaceTexture)
        }
    }

    private fun reportSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        for (listener in surfaceTextureListeners) {
            listener.onSurfaceTextureSizeChanged(surfaceTexture, width, height)
        }
    }

    private fun reportSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        for (listener in surfaceTextureListeners) {
            listener.onSurfaceTextureUpdated(surfaceTexture)
        }
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, which matters for Java
     * callers that can bypass Kotlin's non-null parameter.
     */
    fun addSurfaceTextureListener(listener: SurfaceTextureListener) { Preconditions.checkNotNull(listener); surfaceTextureListeners.add(listener) }
    fun clearSurfaceTextureListeners() { surfaceTextureListeners.clear() }
    fun removeSurfaceTextureListener(listener: SurfaceTextureListener) { Preconditions.checkNotNull(listener); surfaceTextureListeners.remove(listener) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is installed on attach, not in the constructors, so callbacks are forwarded
        // only while the view is in a window.
        super.setSurfaceTextureListener(mInternalSurfaceTextureListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The framework releases the texture after this method returns, so listeners are told first.
        surfaceTexture?.let { reportSurfaceTextureDestroyed(it) }
        // Unhooks forwarding, so no callbacks reach listeners until the view is attached again.
        super.setSurfaceTextureListener(null)
    }

    // Forwards the single framework callback to every registered listener
    private val mInternalSurfaceTextureListener = object : SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) { reportSurfaceTextureAvailable(surface, width, height) }
        // Returning true tells the framework it may release the SurfaceTexture once the listeners
        // have been notified.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean { reportSurfaceTextureDestroyed(surface); return true }
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { reportSurfaceTextureSizeChanged(surface, width, height) }
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { reportSurfaceTextureUpdated(surface) }
    }
}
