package com.lordemex.data.ezlo.hub.nma.connection.ws

import d.f.b.l_2
import d.f.b.t.a_2
import d.f.b.t.b_2

import g.a.p

interface WsService {
    @b_2
    fun sendRequest(request: String): Boolean

    @a_2
    fun observeWebSocketEvent(): p<l_2.a_2>
}
