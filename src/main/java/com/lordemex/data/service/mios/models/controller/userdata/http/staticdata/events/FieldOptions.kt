/*
 * Pairs a display label with an optional value, which defaults to null.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events

import com.lordemex.data.service.mios.models.Text

import java.io.Serializable

data class FieldOptions(val label: Text, val value: Any? = null) : Serializable
