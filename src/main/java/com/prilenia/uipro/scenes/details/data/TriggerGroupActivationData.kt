/*
 * Parcelable holder of an optional trigger group together with the array of trigger groups that
 * already exist. writeToParcel writes a flag byte (0 when a group follows, 1 when it is null),
 * then the group if present, then the array. The Parcel constructor reads in the same sequence, so
 * both must be kept in step. Hand-written equals and hashCode treat the array by its contents.
 */
package com.prilenia.uipro.scenes.details.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.TriggerGroup
import java.util.Arrays

@SuppressLint("ParcelCreator")
data class TriggerGroupActivationData(
    val triggerGroup: TriggerGroup?,
    val existingTriggerGroups: Array<TriggerGroup>
) : Parcelable {

    /**
     * Restores the fields from a parcel. A missing array of trigger groups throws RuntimeException
     * instead of becoming null.
     */
    constructor(parcel: Parcel) : this(
        readTriggerGroup(parcel),
        parcel.createTypedArray(TriggerGroup.CREATOR) ?: throw RuntimeException("TriggerGroupActivationData.Array<TriggerGroup> can't be null")
    )

    companion object {

        // A 0 flag byte means a trigger group follows; 1 means it was null.
        fun readTriggerGroup(parcel: Parcel): TriggerGroup? = if (parcel.readByte() == 0.toByte()) {
            parcel.readParcelable(TriggerGroup::class.java.classLoader)
        } else {
            null
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TriggerGroupActivationData> {

            override fun createFromParcel(parcel: Parcel) = TriggerGroupActivationData(parcel)

            override fun newArray(size: Int): Array<TriggerGroupActivationData?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * The nullable parcel makes every write a safe call, and a null parcel gets nothing. Because
     * run returns Unit after a write, flag 1 is written only when triggerGroup is null.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int): Unit = with(parcel) {
        triggerGroup?.run {
            this@with?.writeByte(0)
            this@with?.writeParcelable(triggerGroup, flags)
        } ?: this@with?.writeByte(1)
        this?.writeTypedArray(existingTriggerGroups, flags)
    }

    /**
     * The trigger group is compared with ==, and the arrays with Arrays.equals, so two instances
     * holding equal groups in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TriggerGroupActivationData

        if (triggerGroup != other.triggerGroup) return false
        if (!Arrays.equals(existingTriggerGroups, other.existingTriggerGroups)) return false

        return true
    }

    /**
     * Starts from 0 for a null group and folds in the array's content hash, which matches what
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = triggerGroup?.hashCode() ?: 0
        result = 31 * result + Arrays.hashCode(existingTriggerGroups)
        return result
    }

}
