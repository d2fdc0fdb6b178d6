/*
 * Filters a mutable pin-code list in place against a second list, matching entries by their
 * pinCode value, so that only codes absent from the second list remain.
 */
package com.prilenia.ui8.dashboard.util;

import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinCodesKt {
    /**
     * Runs CollectionsKt.removeAll on the list in place with the predicate below, then returns the same list instance
     * rather than a new one.
     */
    public static final <T> List<PinCode> removeExistingPinCodes(ArrayList<PinCode> arrayList, List<PinCode> newPinCodeList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        Intrinsics.checkNotNullParameter(newPinCodeList, "newPinCodeList");
        // The predicate returns true when the given code's pinCode equals that of any entry in
        // newPinCodeList, so removeAll drops exactly those. For example, existing [1111, 2222]
        // against new [2222] leaves [1111].
        final class NotInNewListPredicate extends Lambda<Boolean> implements Function1<PinCode, Boolean> {

            @Override
            public final Boolean invoke(PinCode pinCode) {
                Intrinsics.checkNotNullParameter(pinCode, "pinCode");
                List<PinCode> newList = newPinCodeList;
                boolean isCollection = newList instanceof Collection;
                boolean found = false;
                // An empty new list skips the scan and returns false, so nothing is removed.
                // Otherwise the loop returns false itself when the iterator runs out without a
                // match.
                if (!isCollection || !newList.isEmpty()) {
                    Iterator<PinCode> iterator = newList.iterator();
                    PinCode code;
                    do {
                        if (!iterator.hasNext()) {
                            return found;
                        }

                        code = iterator.next();
                    } while (!Intrinsics.areEqual(pinCode.pinCode, code.pinCode));

                    // Reached only when the do-while has stopped on a matching pinCode.
                    found = true;
                }
                return found;
            }

            NotInNewListPredicate() {
                // The argument 1 is the lambda's arity: it takes a single PinCode.
                super(1);
            }
        }
        // The boolean saying whether anything was removed is ignored; callers see only the mutated
        // list.
        CollectionsKt.removeAll(arrayList, new NotInNewListPredicate());
        return arrayList;
    }

}
