/*
 * Describes a shape with a separately settable radius for each corner, plus one setter that
 * applies to all four.
 */
package com.prilenia.cameras.utils.webrtc.view

interface Roundable {
    var topLeftCornerRadius: Float
    var topRightCornerRadius: Float
    var bottomRightCornerRadius: Float
    var bottomLeftCornerRadius: Float

    fun setCornerRadius(cornerRadius: Float)
}
