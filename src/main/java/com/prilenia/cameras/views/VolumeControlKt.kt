/*
 * Volume icon thresholds in percent and the audio stream that VolumeControl controls.
 */
@file:JvmName("VolumeControlKt")

package com.prilenia.cameras.views

import android.media.AudioManager

const val LOW_SOUND_PERCENT = 10

const val HIGH_SOUND_PERCENT = 50
const val STREAM_TYPE = AudioManager.STREAM_MUSIC
