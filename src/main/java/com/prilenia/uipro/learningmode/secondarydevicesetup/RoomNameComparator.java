/*
 * Orders Room objects by name with Kotlin's compareValues, which puts a null name before any
 * non-null name and compares other names by natural String order.
 */
package com.prilenia.uipro.learningmode.secondarydevicesetup;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RoomNameComparator<T> implements java.util.Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Room)a).name, ((Room)b).name);
    }
}
