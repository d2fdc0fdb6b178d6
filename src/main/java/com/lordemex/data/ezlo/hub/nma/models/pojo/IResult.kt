/*
 * Marker interface with no members of its own; every implementer is also Serializable.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

interface IResult: Serializable
