package com.lordemex.data.ezlo.hub.nma.connection.ws

import d.f.b.c_2
import d.f.b.h_2
import d.f.b.n.d_2

import k.a.b_2

class ScarletLifecycle(
    val lifecycleRegistry: d_2 = d_2()
) : c_2 {

    init {
        // Starts out stopped until a connection is started
        lifecycleRegistry.onNext(c_2.a_2.c_3.b_2(h_2.c))
    }

    /**
     * Combines this lifecycle with others into one.
     */
    fun combineWith(vararg others: c_2): c_2 {
        return lifecycleRegistry.b(*others)
    }

    override fun subscribe(subscriber: b_2<in c_2.a_2>) {
        lifecycleRegistry.subscribe(subscriber)
    }
}
