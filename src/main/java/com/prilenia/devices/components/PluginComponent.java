package com.prilenia.devices.components;

/**
 * A row of a plugin details list. The id picks the row's layout and view type in
 * PluginComponentAdapter (1 to 28; 0 until set).
 */
public class PluginComponent {
    private int id;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
