/*
 * Appends each element of otherList the receiver lacks, keeping order, and returns the receiver.
 */
@file:JvmName("AtomRequestsHandlerKt")

package com.lordemex.data.service.mios.http.controller

internal fun <E> MutableList<E>.merge(otherList: List<E>): MutableList<E> {
    otherList.forEach {
        if (!this.contains(it))
            this.add(it)
    }
    return this
}
