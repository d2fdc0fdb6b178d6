/*
 * Orders values by the priority of the Interface each is cast to, so lower priority numbers sort
 * first.
 */
package com.prilenia.uipro.settings.network.networks;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InterfacePriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Interface) first).getPriority(), ((Interface) second).getPriority());
    }
}
