/*
 * A side menu row with an id, a title and a selected flag, and the adapter uses the id both as the
 * row's stable id and to decide highlighting.
 */
package com.prilenia.navigation.model;

public final class SideMenuItem {
    private int id;
    private String title;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
