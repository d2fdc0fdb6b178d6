/*
 * Wraps a Features set as an IResult, defaulting to a Features whose entries are all null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Feature(
    var features: Features = Features()
) : IResult
