/*
 * Scene item that adds one string value, null until set, to SceneItemInfo.
 */
package com.prilenia.scene.model;

public class StringItemInfo extends SceneItemInfo{
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
