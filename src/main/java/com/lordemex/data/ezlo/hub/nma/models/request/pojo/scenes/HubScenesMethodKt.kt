/*
 * Key strings for the item, value and armed argument entries.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

const val ITEM_ARG = "item"
const val VALUE_ARG = "value"
const val ARMED_ARG = "armed"
