/*
 * Callback that receives the current list of selected enum constants whenever the selection
 * changes.
 */
package com.prilenia.ui8.baseviews;

import java.util.List;

public interface EnumSelectionListener<T extends Enum> {
    void onItemsChanged(List<T> selectedItems);
}
