/*
 * Pairs an advice string with a reason string, and neither of them can be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class UnreachableReasons (
  val advice  : String,
  val reason  : String,
)
