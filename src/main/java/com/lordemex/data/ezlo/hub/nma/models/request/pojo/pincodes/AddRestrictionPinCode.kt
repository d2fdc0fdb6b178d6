/*
 * Builds the "hub.item.dictionary.value.set" request body that adds one restriction interval for a
 * single user code. The init block checks whether the model has week days to pick between the
 * weekly and the daily item id and type name. It then passes the user code's existing restrictions
 * to getRestrictionsWithNewOne, which returns the stored entries of the same kind with the new
 * entry added. The result goes into Params as _id, key and element, so the request carries the
 * whole list for that user code.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.models.devices.pincodes.WEEK_DAYS
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionWeeklyPinCode

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class AddRestrictionPinCode (restrictionPinCode: AddRestrictionModel,oldPinCodeRestriction : RestrictionPinCodeMap,itemDaily : String, itemWeekly : String) : IRequestBody {
    override var method: String = "hub.item.dictionary.value.set"
    /**
     * The id is derived from the method string once, when the object is constructed.
     */
    override var id: String = RequestUtils.generateId(method)
    val params : Params
    init {
        // A null weekDays means the restriction is daily, and that choice decides both the item id
        // here and the type name below.
        val _id              = if(restrictionPinCode.weekDays == null)itemDaily else itemWeekly
        val key              = restrictionPinCode.userCode
        val typeString       = if(restrictionPinCode.weekDays == null){
            ItemsNames.ARRAY_DAILY_RESTRICTION_INTERVAL.itemName
        }else{
            ItemsNames.ARRAY_WEEKLY_RESTRICTION_INTERVAL.itemName
        }
        val type             = typeString
        // If the map has no entry for this user code, the lookup yields null and the value list
        // holds only the new restriction.
        val value            = getRestrictionsWithNewOne(oldPinCodeRestriction.mapRestriction.get(restrictionPinCode.userCode), restrictionPinCode.weekDays,restrictionPinCode.dateStart,restrictionPinCode.dateEnd, restrictionPinCode.timeZone)
        val element          = Element(type, value)
        params = Params(_id,key,element)
    }

    // Keeps the existing restrictions of the same kind (weekly or daily) and appends the new one.
    private fun getRestrictionsWithNewOne(oldRestriction : List<RestrictionPinCode>?, weekDays : String?,dateStart:Date?,dateEnd:Date?,timeZone : TimeZone?) : List<RestrictionPinCode>{
        // "H" prints the hour without zero padding, so nine past five in the morning becomes
        // 9:09:00 rather than 09:09:00.
        val hourFormat = SimpleDateFormat( "H:mm:ss")
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss")
        // Both formatters render the start and end instants in the restriction's own time zone,
        // not the device default.
        dateTimeFormat.timeZone = timeZone
        hourFormat.timeZone = timeZone
        val restrictionList  = mutableListOf<RestrictionPinCode>()
        if(oldRestriction!= null){
            // The old entries are filtered by the kind of the new restriction: a weekly addition
            // keeps only weekly entries, a daily one only daily entries, and entries of any other
            // subtype are dropped.
            val newWeeklyRestriction = weekDays != null
            oldRestriction.forEach { itemRestriction ->
                if(newWeeklyRestriction){
                    if(itemRestriction is RestrictionWeeklyPinCode){
                        restrictionList.add(itemRestriction)
                    }
                }else if(itemRestriction is RestrictionDailyPinCode){
                    restrictionList.add(itemRestriction)
                }
            }
        }
        // A weekly restriction stores only the time of day plus the parsed week days. The null
        // branch falls through the elvis to a daily restriction, which stores full date-times in
        // the "yyyy-MM-dd'T'H:mm:ss" form.
        val newRestriction = if(weekDays != null){
            RestrictionWeeklyPinCode(
                    hourFormat.format(dateStart),
                    hourFormat.format(dateEnd),
                    WEEK_DAYS.getListWeekDays(weekDays))
        }else{
            null
        }?: RestrictionDailyPinCode(
                dateTimeFormat.format(dateStart),
                dateTimeFormat.format(dateEnd)
        )
        // The new restriction is always appended after the kept entries, so it ends up last in the
        // list.
        restrictionList.add(newRestriction)
        return restrictionList
    }

    data class Params(val _id: String,val key: String,val element: Element):Serializable
    data class Element(val type: String,
                       val value: List<RestrictionPinCode>):Serializable
}
