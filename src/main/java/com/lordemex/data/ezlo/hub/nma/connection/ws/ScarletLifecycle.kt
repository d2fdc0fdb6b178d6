/*
 * Adapts a LifecycleRegistry into a Scarlet Lifecycle by forwarding combining and subscribing to
 * it, so callers drive a connection by pushing states into the exposed registry.
 */
package com.lordemex.data.ezlo.hub.nma.connection.ws

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.LifecycleRegistry

import org.reactivestreams.Subscriber

class ScarletLifecycle(
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
) : Lifecycle {

    init {
        // Starts out stopped until a connection is started
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
    }

    override fun combineWith(vararg others: Lifecycle): Lifecycle {
        return lifecycleRegistry.combineWith(*others)
    }

    /**
     * Subscribers receive the registry's states, starting from the initial stopped one.
     */
    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        lifecycleRegistry.subscribe(subscriber)
    }
}
