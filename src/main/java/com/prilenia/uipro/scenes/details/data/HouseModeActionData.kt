/*
 * Parcelable holder of a selected house mode type, an optional scene action and the array of
 * actions that already exist. The mode is written as a Serializable. The action is written behind
 * a flag byte: 0 is followed by the action, and 1 stands for null. The array is written last. The
 * Parcel constructor must read in that same order, or every following field is misread. equals and
 * hashCode are hand-written so that the array counts by its contents, not by its identity.
 */
package com.prilenia.uipro.scenes.details.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import java.util.Arrays

@SuppressLint("ParcelCreator")
data class HouseModeActionData(
    val selectedHouseMode: HouseMode.ModeType,
    val sceneAction: HttpSceneAction?,
    val existingActions: Array<HttpSceneAction>,
) : Parcelable {

    /**
     * Restores the fields from a parcel. The as? cast turns a null or wrongly typed mode into
     * null, and the elvis then throws RuntimeException. A missing action array throws the same
     * way.
     */
    constructor(parcel: Parcel) : this(
        selectedHouseMode = parcel.readSerializable() as? HouseMode.ModeType
            ?: throw RuntimeException("HouseModeActionData. HouseMode.ModeType can't be null"),
        sceneAction = readSceneAction(parcel),
        existingActions = parcel.createTypedArray(HttpSceneAction.CREATOR)
            ?: throw RuntimeException("HouseModeActionData.Array<HttpSceneAction> can't be null"),
    )

    companion object {

        // A 0 flag byte means an action follows; 1 means it was null.
        fun readSceneAction(parcel: Parcel) = if (parcel.readByte() == 0.toByte()) {
            parcel.readParcelable<HttpSceneAction>(HttpSceneAction::class.java.classLoader)
        } else {
            null
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HouseModeActionData> {

            override fun createFromParcel(parcel: Parcel) = HouseModeActionData(parcel)

            override fun newArray(size: Int): Array<HouseModeActionData?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * Every write is a safe call because the parcel may be null, and nothing is written in that
     * case. After a successful write, run returns Unit, so flag 1 is written only when sceneAction
     * is null.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int): Unit = with(parcel) {
        this?.writeSerializable(selectedHouseMode)
        sceneAction?.run {
            this@with?.writeByte(0)
            this@with?.writeParcelable(sceneAction, flags)
        } ?: this@with?.writeByte(1)
        this?.writeTypedArray(existingActions, flags)
    }

    /**
     * Compares the mode and the action directly and the arrays with Arrays.equals. A data-class
     * default would treat two arrays with identical actions as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HouseModeActionData

        if (selectedHouseMode != other.selectedHouseMode) return false
        if (sceneAction != other.sceneAction) return false
        if (!Arrays.equals(existingActions, other.existingActions)) return false

        return true
    }

    /**
     * Uses the same fields as equals and hashes the array by its contents, so that equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = selectedHouseMode.hashCode()
        result = 31 * result + (sceneAction?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(existingActions)
        return result
    }

}
