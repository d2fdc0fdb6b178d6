/*
 * Obtains styled attributes, runs the block on the resulting TypedArray, and recycles the array in
 * a finally block, even if the block throws.
 */
package com.prilenia.cameras.utils.webrtc.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

inline fun Context.extractStyledAttributes(attributes: AttributeSet, attrs: IntArray, block: TypedArray.() -> Unit) { val array = obtainStyledAttributes(attributes, attrs, 0, 0); try { block(array) } finally { array.recycle() } }
