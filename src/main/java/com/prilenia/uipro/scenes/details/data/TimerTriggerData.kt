/*
 * Parcelable holder of an optional scene timer and an array of existing timers. writeToParcel
 * writes a flag byte, then the timer only when the flag is 0, then the typed array. The Parcel
 * constructor reads these back in the same order. The two sides must change together. equals and
 * hashCode are overridden so that the array is compared and hashed by contents.
 */
package com.prilenia.uipro.scenes.details.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import java.util.Arrays

@SuppressLint("ParcelCreator")
data class TimerTriggerData(
    val timer: SceneTimer?,
    val existingTimers: Array<SceneTimer>,
) : Parcelable {

    /**
     * Rebuilds the object from a parcel. If the timer array cannot be read, it throws
     * RuntimeException rather than storing null.
     */
    constructor(parcel: Parcel) : this(
        readTimer(parcel),
        parcel.createTypedArray(SceneTimer.CREATOR)
            ?: throw RuntimeException("TimerTriggerData.Array<SceneTimer> can't be null")
    )

    companion object {

        // A 0 flag byte means a timer follows; 1 means it was null.
        fun readTimer(parcel: Parcel) = if (parcel.readByte() == 0.toByte()) {
            parcel.readParcelable<SceneTimer>(SceneTimer::class.java.classLoader)
        } else {
            null
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimerTriggerData> {

            override fun createFromParcel(parcel: Parcel) = TimerTriggerData(parcel)

            override fun newArray(size: Int): Array<TimerTriggerData?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * The parcel may be null, so each write is a safe call. run yields Unit after writing, so the
     * elvis writes flag 1 only when timer is null.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int): Unit = with(parcel) {
        timer?.run {
            this@with?.writeByte(0)
            this@with?.writeParcelable(timer, flags)
        } ?: this@with?.writeByte(1)
        this?.writeTypedArray(existingTimers, flags)
    }

    /**
     * Compares timer with == and the arrays element by element, since array equality in a data
     * class would be by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimerTriggerData

        if (timer != other.timer) return false
        if (!Arrays.equals(existingTimers, other.existingTimers)) return false

        return true
    }

    /**
     * A null timer contributes 0. The array contributes its content hash, which keeps the result
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = timer?.hashCode() ?: 0
        result = 31 * result + Arrays.hashCode(existingTimers)
        return result
    }

}
