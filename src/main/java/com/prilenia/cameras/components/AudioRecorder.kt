/*
 * Captures 16-bit PCM from an audio source and streams it as RxJava observables of byte or short
 * buffers. Each start call first stops any current recording. It then builds and starts a fresh
 * AudioRecord, sized from the default buffer, an optional caller cap and the platform minimum.
 * After that it loops, reading into one reused buffer while the recorder reports that it is
 * recording. Stopping clears the started flag, which ends the read loop, and then stops and
 * releases the recorder.
 */
package com.prilenia.cameras.components

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.prilenia.cameras.constants.CamerasConstants
import io.reactivex.Observable

private const val DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC
private const val DEFAULT_SAMPLE_RATE = 8000
private const val DEFAULT_CHANNELS = AudioFormat.CHANNEL_IN_MONO
private const val DEFAULT_ENCODING = AudioFormat.ENCODING_PCM_16BIT

class AudioRecorder(
    private val audioSource: Int = DEFAULT_AUDIO_SOURCE,
    private val sampleRate: Int = DEFAULT_SAMPLE_RATE,
    private val channelCount: Int = DEFAULT_CHANNELS
) {

    private var audioRecord: AudioRecord? = null
    private var recordingStarted: Boolean = false
    /**
     * Used both as the AudioRecord buffer size in bytes and as the length of the read arrays. It
     * starts at the default value, and later starts keep whatever value was last stored here.
     */
    private var maxBufferSize: Int? = null

    init {
        maxBufferSize = CamerasConstants.DEFAULT_AUDIO_BUFFER_SIZE
    }

    private fun initAudioRecord() = Observable.fromCallable {
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            channelCount,
            DEFAULT_ENCODING
        )
        // getMinBufferSize returns an error code for an unsupported rate, channel and encoding
        // combination, and that fails the observable.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE || minBufferSize == AudioRecord.ERROR) {
            throw Throwable("Unable to get minimum buffer size")
        }

        // Cap the buffer at the default size, but never go below the recorder's minimum
        maxBufferSize =
            if (maxBufferSize!! <= CamerasConstants.DEFAULT_AUDIO_BUFFER_SIZE) maxBufferSize else CamerasConstants.DEFAULT_AUDIO_BUFFER_SIZE
        // For example, with a cap of 512 and a minimum of 640, the size becomes 640, and the field
        // keeps 640 for later starts.
        maxBufferSize = if (maxBufferSize!! < minBufferSize) minBufferSize else maxBufferSize
        val array = AudioRecord(
            audioSource,
            sampleRate,
            channelCount,
            DEFAULT_ENCODING,
            maxBufferSize!!
        )
        // A recorder that failed to initialise fails the stream here, before startRecording is
        // called or the started flag is set.
        if (array.state != AudioRecord.STATE_INITIALIZED) {
            throw Throwable("Unable to create AudioRecord instance")
        }
        array.startRecording()
        recordingStarted = true
        audioRecord = array
        array
    }

    fun stopRecording() = Observable.fromCallable {
        stopImmediately()
    }

    fun isRecording() =
        (recordingStarted && audioRecord != null && audioRecord!!.recordingState == AudioRecord.RECORDSTATE_RECORDING)

    fun startBytesRecording(maxBufferSize: Int): Observable<ByteArray> {
        // The field can only shrink; an argument larger than the current size is ignored.
        if (this.maxBufferSize!! > maxBufferSize) this.maxBufferSize = maxBufferSize
        return stopRecording()
            .flatMap { initAudioRecord() }
            .flatMap { getReadBytesObservable() }
    }


    private fun getReadBytesObservable() : Observable<ByteArray> {
        val audioBuffer = ByteArray(maxBufferSize!!)
        return Observable.create<ByteArray> { emitter ->
            while (isRecording()) {
                // Each emission passes the same array, which the next read refills, so a
                // subscriber that keeps the data must copy it.
                val bytesRead = audioRecord?.read(audioBuffer, 0, audioBuffer.size) ?: 0
                if (emitter.isDisposed) {
                    break
                }
                // A zero or negative count ends the stream with an error. This covers a read error
                // code, or a null recorder, which gives 0.
                if (bytesRead <= 0) {
                    emitter.onError(RuntimeException("Unable to read byte data from recorder"))
                    break
                }
                emitter.onNext(audioBuffer)
            }
        }
    }

    fun startShortsRecording() : Observable<ShortArray> = stopRecording()
                .flatMap { initAudioRecord() }
                .flatMap { getReadShortsObservable() }

    private fun getReadShortsObservable() : Observable<ShortArray> {
        val audioBuffer = ShortArray(maxBufferSize!!)
        return Observable.create { emitter ->
            while (isRecording() && !emitter.isDisposed) {
                val bytesRead = audioRecord?.read(audioBuffer, 0, audioBuffer.size) ?: 0
                if (bytesRead <= 0) {
                    emitter.onError(RuntimeException("Unable to read short data from recorder"))
                    break
                }
                emitter.onNext(audioBuffer)
            }
        }
    }

    fun stopImmediately() {
        // Clearing the flag first makes isRecording false, so a running read loop exits at its
        // next check.
        recordingStarted = false
        if (audioRecord != null && audioRecord!!.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord!!.stop()
        }
        if (audioRecord != null && audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
            audioRecord!!.release()
        }
    }
}
