/*
 * Pairs a label with a method string, and neither of them can be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class UnreachableActions (
  val label  : String,
  val method : String,
)
