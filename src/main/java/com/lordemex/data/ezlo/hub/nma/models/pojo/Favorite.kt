/*
 * Wraps a Favorites instance, created fresh by default when none is given.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Favorite(
    var favorites: Favorites = Favorites()
) : IResult
