/*
 * Marker interface that makes implementers usable wherever java.io.Serializable is required.
 */
package com.lordemex.data.service.mios.ws.atom_device

import java.io.Serializable

interface IResult : Serializable
