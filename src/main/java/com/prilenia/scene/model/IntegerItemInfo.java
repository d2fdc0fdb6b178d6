/*
 * Scene item that adds one int, 0 until set, to SceneItemInfo; ScheduleItemInfo keeps its value
 * there.
 */
package com.prilenia.scene.model;

public class IntegerItemInfo extends SceneItemInfo{
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
