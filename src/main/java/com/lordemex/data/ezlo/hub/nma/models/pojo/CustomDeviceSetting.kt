/*
 * Holds one custom device setting as eight required, read-only values, with no defaults or derived
 * state.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

/**
 * As a data class, its equality and copy() cover all eight fields.
 */
data class CustomDeviceSetting(val key : String,
                               val parameterId : Int,
                               val name : String,
                               val description : String,
                               val size : Int,
                               val value : Int,
                               val status : String,
                               val format : String
)
