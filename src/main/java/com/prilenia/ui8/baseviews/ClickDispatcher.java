/*
 * Holds its own ordered copy of clickable items and, for a set of ids, clicks at most one of them.
 */
package com.prilenia.ui8.baseviews;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClickDispatcher {
    private final List<ClickableItem> clickItems = new ArrayList<>();

    public ClickDispatcher(Collection<ClickableItem> clickItems) {
        setItems(clickItems);
    }

    private void setItems(Collection<ClickableItem> clickItems) {
        this.clickItems.clear();
        this.clickItems.addAll(clickItems);
    }

    void dispatchClick(Collection<Integer> ids) {
        // Scans in list order and stops at the first match. For items with ids 3, 1, 5 and ids {5,
        // 1}, only item 1 is clicked.
        for (int i = 0, n = clickItems.size(); i < n; i++) {
            final ClickableItem clickItem = clickItems.get(i);
            if (ids.contains(clickItem.getId())) {
                clickItem.performClick();
                break; // only first hit
            }
        }
    }
}
