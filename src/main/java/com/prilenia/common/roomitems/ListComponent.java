/*
 * Generic row model for the component lists: an untyped value and display object, an id, a
 * visibility flag, a row type and a page kind. The adapters read getType().getValue() for view
 * types and getId() for ids and diffing, so type must be set before a row reaches them.
 */
package com.prilenia.common.roomitems;

import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;

import java.util.Objects;

public class ListComponent {
    private Object value;
    private Object display;
    private int id;
    /**
     * Rows start visible and of kind DEVICE; type stays null until setType is called.
     */
    private boolean visible = true;
    private ListItemType type;
    private PageMode kind = PageMode.DEVICE;

    public Object getValue() {
        return value;
    }

    public Object getDisplay() {
        return display;
    }

    public int getId() {
        return id;
    }

    public ListItemType getType() {
        return type;
    }

    public PageMode getKind() {
        return kind;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // This requires an exact class match, so a ListComponent and an EmptyDeviceComponent with
        // identical fields are unequal. ComponentRecyclerAdapter uses this as its content check,
        // so every field counts as a change.
        if (o == null || getClass() != o.getClass()) return false;
        ListComponent that = (ListComponent) o;
        return id == that.id && visible == that.visible && type == that.type && Objects.equals(value, that.value) && Objects.equals(display, that.display) && kind == that.kind;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setDisplay(Object display) {
        this.display = display;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(ListItemType type) {
        this.type = type;
    }

    public void setKind(PageMode kind) {
        this.kind = kind;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
