package com.prilenia.uipro.dashboard.sections;

import java.util.List;

public final class ListMoveKt {

    /**
     * Remove before insert: to is the index in the list after removal, e.g. moving index 0 to 2 in
     * [a,b,c,d] gives [b,c,a,d].
     */
    private static <E> void moveElement(List<E> list, int from, int to) {
        E element = list.remove(from);
        list.add(to, element);
    }

    /*
     * Moves the element at position {@code from} to position {@code to}.
     */
    public static <E> void moveItem(List<E> list, int from, int to) {
        moveElement(list, from, to);
    }
}
