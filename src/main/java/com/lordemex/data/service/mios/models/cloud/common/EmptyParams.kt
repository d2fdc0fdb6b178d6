/*
 * A params type with no fields, usable as T when a call takes no parameters.
 */
package com.lordemex.data.service.mios.models.cloud.common

class EmptyParams
