/*
 * Scene item holding a list of choice items and an index into them. The index starts at 0 and the
 * list at null. setDevices keeps the given list itself, so later changes to it show through
 * getDevices.
 */
package com.prilenia.scene.model;

import com.prilenia.common.roomitems.ChoiceItem;

import java.util.ArrayList;

public class MultiDeviceItemInfo extends SceneItemInfo {
    private int index;
    private ArrayList<ChoiceItem> devices;

    public int getIndex() {
        return index;
    }

    public ArrayList<ChoiceItem> getDevices() {
        return devices;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDevices(ArrayList<ChoiceItem> devices) {
        this.devices = devices;
    }
}
