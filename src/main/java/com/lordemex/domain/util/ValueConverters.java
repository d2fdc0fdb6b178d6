/*
 * Small conversion helpers between booleans, integers and numeric strings.
 */
package com.lordemex.domain.util;

import java.util.ArrayList;
import java.util.List;

public final class ValueConverters {
    public static final Integer booleanToInteger(boolean value) {
        // Maps true to 1 and false to 0.
        return Integer.valueOf(value ? 1 : 0);
    }

    public static final List<Long> parseLongs(List<String> list) {
        ArrayList<Long> arrayList = new ArrayList<>();
        for (String value : list) {
            try {
                // An entry that fails to parse is logged and dropped, so the result can be shorter
                // than the input; for example, ["1","x","3"] gives [1, 3].
                arrayList.add(Long.valueOf(Long.parseLong(value)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public static final boolean isOne(Integer value) {
        // areEqual accepts null, so a null value gives false instead of throwing.
        return kotlin.jvm.internal.Intrinsics.areEqual(1, value);
    }
}
