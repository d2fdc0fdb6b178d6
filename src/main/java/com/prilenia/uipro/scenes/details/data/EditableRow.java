/*
 * Rows that return a copy of themselves with a new editing flag, as ActionItem does.
 */
package com.prilenia.uipro.scenes.details.data;

public interface EditableRow {
    EditableRow withEditing(boolean isEditing);
}
