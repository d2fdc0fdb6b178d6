/*
 * Enter and exit walk-test actions, carrying the int codes 1 and 0.
 */
package com.lordemex.data.service.nortek.models.walkTest;

public enum WalkTestAction {
    ENTER(1), EXIT(0);

    private int value;

    WalkTestAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
