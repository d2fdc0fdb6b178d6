/*
 * Result holding network interfaces; the list defaults to empty.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Interfaces(val interfaces: List<Interface> = emptyList()) : IResult
