/*
 * Wraps a single string value as a serializable result type.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class SimpleData(val value: String) : IResult, Serializable {
}
