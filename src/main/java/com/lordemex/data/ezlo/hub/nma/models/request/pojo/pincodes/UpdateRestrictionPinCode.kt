/*
 * Builds a "hub.item.dictionary.value.set" request body that rewrites one user code's restriction
 * array with a single entry removed. The init block picks the weekly or daily type name from the
 * flag. getRestrictionsAvailable filters the user code's stored list down to that kind, skipping
 * one position. The AddRestrictionPinCode Params and Element types are reused, so the body matches
 * an add request.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionDailyPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCode
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionWeeklyPinCode

class UpdateRestrictionPinCode(itemId : String,
                               userCode : String,
                               restrictionId : Int,
                               isWeeklyRestriction : Boolean,
                               oldPinCodeRestriction : RestrictionPinCodeMap):IRequestBody {
    override var method: String = "hub.item.dictionary.value.set"
    override var id: String = RequestUtils.generateId(method)
    val params : AddRestrictionPinCode.Params

    init {
        val _id  = itemId
        val key              = userCode
        // Unlike AddRestrictionPinCode, the kind comes from the caller's flag, and itemId is used
        // as given for either kind.
        val typeString       = if(isWeeklyRestriction){
            ItemsNames.ARRAY_WEEKLY_RESTRICTION_INTERVAL.itemName
        }else{
            ItemsNames.ARRAY_DAILY_RESTRICTION_INTERVAL.itemName
        }
        val type             = typeString
        // If the user code has no stored restrictions, an empty list is sent.
        val value            = getRestrictionsAvailable(oldPinCodeRestriction.mapRestriction.get(userCode),restrictionId, isWeeklyRestriction)
        val element          = AddRestrictionPinCode.Element(type, value)
        params = AddRestrictionPinCode.Params(_id,key,element)
    }

    // Keeps the restrictions of the requested kind, dropping the one at position idRestriction.
    private fun getRestrictionsAvailable(oldRestriction : List<RestrictionPinCode>?, idRestriction : Int, isWeeklyRestriction: Boolean) : List<RestrictionPinCode>{
        val restrictionList  = mutableListOf<RestrictionPinCode>()
        if(oldRestriction!= null){
            // The index counts positions in the full stored list, including entries of the other
            // kind. For [daily, weekly, daily] with restrictionId 2 and daily, only the daily
            // entry at 0 is kept. An index outside the list removes nothing.
            oldRestriction.forEachIndexed { index, itemRestriction ->
                if(idRestriction != index) {
                    if(isWeeklyRestriction){
                        if(itemRestriction is RestrictionWeeklyPinCode){
                            restrictionList.add(itemRestriction)
                        }
                    }else if(itemRestriction is RestrictionDailyPinCode){
                        restrictionList.add(itemRestriction)
                    }
                }

            }
        }
        return restrictionList
    }

}
