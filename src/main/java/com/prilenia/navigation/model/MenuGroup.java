package com.prilenia.navigation.model;

import java.util.List;

/**
 * A top menu entry with optional sub-items; children may be null, meaning none, and expanded
 * tracks the list view's state.
 */
public final class MenuGroup {
    private MenuItem2 item;
    private List<MenuItem2> children;
    private boolean active;
    private boolean expanded;

    public List<MenuItem2> getChildren() {
        return children;
    }

    public MenuItem2 getItem() {
        return item;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setChildren(List<MenuItem2> children) {
        this.children = children;
    }

    public void setItem(MenuItem2 item) {
        this.item = item;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
