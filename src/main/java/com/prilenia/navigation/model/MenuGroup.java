/*
 * One entry of the side menu: a parent SideMenuItem, an optional list of children that may stay
 * null when the group has none, and active and expanded flags. The children setter stores the
 * given list by reference, and the adapter updates expanded as groups open and close.
 */
package com.prilenia.navigation.model;

import java.util.List;

public final class MenuGroup {
    private SideMenuItem item;
    private List<SideMenuItem> children;
    private boolean active;
    private boolean expanded;

    public List<SideMenuItem> getChildren() {
        return children;
    }

    public SideMenuItem getItem() {
        return item;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setChildren(List<SideMenuItem> children) {
        this.children = children;
    }

    public void setItem(SideMenuItem item) {
        this.item = item;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
