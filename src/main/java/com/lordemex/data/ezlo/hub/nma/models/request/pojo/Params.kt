/*
 * Declares an empty serializable class with no fields; a nested Params class inside a request
 * class shadows it there.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import java.io.Serializable

class Params : Serializable
