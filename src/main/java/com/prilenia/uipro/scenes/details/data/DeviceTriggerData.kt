/*
 * Parcelable holder of a device, an optional trigger and an array of existing triggers. The Parcel
 * constructor reads back in exactly the order that writeToParcel writes: the device, then a flag
 * byte followed by the trigger only when it is present, then the array. Changing one side without
 * the other corrupts every later field. equals and hashCode are written by hand so that the array
 * is compared by contents.
 */
package com.prilenia.uipro.scenes.details.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.util.Arrays

@SuppressLint("ParcelCreator")
data class DeviceTriggerData(
    val device: DeviceWithStaticData,
    val trigger: Trigger?,
    val existingTriggers: Array<Trigger>,
) : Parcelable {

    /**
     * Rebuilds the object from a parcel. A missing device or a missing trigger array throws
     * RuntimeException instead of producing a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DeviceWithStaticData::class.java.classLoader)
            ?: throw RuntimeException("DeviceTriggerData.DeviceWithStaticData can't be null"),
        readTrigger(parcel),
        parcel.createTypedArray(Trigger.CREATOR)
            ?: throw RuntimeException("DeviceTriggerData.Array<Trigger> can't be null"),
    )

    companion object {

        // A 0 flag byte means a trigger follows; 1 means it was null.
        fun readTrigger(parcel: Parcel): Trigger? = if (parcel.readByte() == 0.toByte()) {
            parcel.readParcelable(Trigger::class.java.classLoader)
        } else {
            null
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceTriggerData> {

            override fun createFromParcel(parcel: Parcel) = DeviceTriggerData(parcel)

            override fun newArray(size: Int): Array<DeviceTriggerData?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * The parcel parameter is nullable, so every write is a safe call, and a null parcel receives
     * nothing. run yields the non-null Unit after a write, so the elvis branch writes flag 1 only
     * when trigger is null.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int): Unit = with(parcel) {
        this?.writeParcelable(device, flags)
        trigger?.run {
            this@with?.writeByte(0)
            this@with?.writeParcelable(trigger, flags)
        } ?: this@with?.writeByte(1)
        this?.writeTypedArray(existingTriggers, flags)
    }

    /**
     * A generated data-class equals would compare existingTriggers by reference. Arrays.equals
     * compares the triggers element by element instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceTriggerData

        if (device != other.device) return false
        if (trigger != other.trigger) return false
        if (!Arrays.equals(existingTriggers, other.existingTriggers)) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares. The array is hashed by its contents, so
     * two equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = device.hashCode()
        result = 31 * result + (trigger?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(existingTriggers)
        return result
    }

}
