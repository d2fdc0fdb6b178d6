/*
 * Mutable holder for one restriction row; RestrictionsAdapter reads type to choose and recycle the
 * row's layout, and passes the whole item to item rows.
 */
package com.prilenia.restrictions.models;

public class RestrictionItem {
    int type;
    String message;
    int value;

    public int getType() {
        return this.type;
    }

    public int getValue() {
        return this.value;
    }

    public String getMessage() {
        return this.message;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setValue(int i) {
        this.value = i;
    }

    public void setMessage(String str) {
        this.message = str;
    }
}
