package com.lordemex.data.ezlo.hub.nma.models.request.pojo

/**
 * Marker interface for blocking requests.
 */
interface IBlockingRequestBody : IRequestBody
