/*
 * Callback that receives the streaming status requested for an audio stream.
 */
package com.prilenia.cameras.interfaces;

import com.prilenia.cameras.utils.twowayaudio.AudioStreamManager;

public interface AudioStreamCallbackInterface {
    void onAudioStreamStatus(AudioStreamManager.Status desiredStreamingStatus);
}
