/*
 * Keeps the drag state of swipe-to-reveal rows by string id, so a layout bound to an id again gets
 * that id's open or closed state back. bindLayout maps each layout to one id, restores its state,
 * and sets its drag lock from lockedIds. It also installs a listener that records every state
 * change. When syncEnabled is set, each state change runs closeOtherLayouts, which marks every
 * other id closed and closes every other bound layout once more than one row counts as open.
 */
package com.prilenia.base.utils.swipetoreveal;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SwipeRevealManager {
    /**
     * Read inside the listener on every drag state change; volatile makes a new value from
     * setSyncEnabled visible there at once.
     */
    private volatile boolean syncEnabled;
    private final Object lock = new Object();
    /**
     * Last drag state per id; it outlives the layout binding, which is what lets bindLayout
     * restore a reused view.
     */
    private final Map<String, Integer> states = Collections.synchronizedMap(new HashMap());
    private final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap());
    private final Set<String> lockedIds = Collections.synchronizedSet(new HashSet());

    public final void setSyncEnabled(boolean enabled) {
        this.syncEnabled = enabled;
    }

    public final void bindLayout(final SwipeRevealLayout swipeLayout, final String id) {
        if (swipeLayout.shouldRequestLayout()) {
            swipeLayout.requestLayout();
        }
        // Drops any earlier id this layout was mapped to, so a reused layout sits under one id
        // only and closeOtherLayouts closes it once.
        this.layouts.values().remove(swipeLayout);
        this.layouts.put(id, swipeLayout);
        swipeLayout.abort();
        // The listener captures this id, so states from the view are stored under the id of its
        // latest bind.
        swipeLayout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                SwipeRevealManager.this.states.put(id, state);
                if (SwipeRevealManager.this.syncEnabled) {
                    SwipeRevealManager.this.closeOtherLayouts(id, swipeLayout);
                }
            }
        });
        // An id seen for the first time starts closed.
        if (!this.states.containsKey(id)) {
            this.states.put(id, SwipeRevealLayout.STATE_CLOSE);
            swipeLayout.close(false);
        } else {
            Integer storedState = this.states.get(id);
            int state = storedState.intValue();
            // Restore the stored state: 2 and 3 reopen the layout, the rest close it.
            if (state == SwipeRevealLayout.STATE_CLOSE) {
                swipeLayout.close(false);
            } else if (state == SwipeRevealLayout.STATE_CLOSING) {
                swipeLayout.close(false);
            } else if (state != SwipeRevealLayout.STATE_DRAGGING) {
                swipeLayout.open(false);
            } else {
                swipeLayout.close(false);
            }
        }
        swipeLayout.setLockDrag(this.lockedIds.contains(id));
    }

    // When more than one layout counts as open, resets and closes all but the given one.
    private final void closeOtherLayouts(String keptId, SwipeRevealLayout keptLayout) {
        synchronized (this.lock) {
            // Example: row A is open and row B reports opening, so the count is 2; every id but B
            // is then set closed and A's layout is closed with true.
            if (countOpened() > 1) {
                for (Map.Entry<String, Integer> entry : this.states.entrySet()) {
                    if (!Objects.equals(entry.getKey(), keptId)) {
                        entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                    }
                }
                for (SwipeRevealLayout layout : this.layouts.values()) {
                    if (layout != keptLayout) {
                        layout.close(true);
                    }
                }
            }
        }
    }

    private final int countOpened() {
        int i = 0;
        for (Integer state : this.states.values()) {
            // Counts opening as well as open, so a row still animating open already triggers
            // closing of the others; null values are skipped.
            if ((state != null && state.intValue() == SwipeRevealLayout.STATE_OPEN) || (state != null && state.intValue() == SwipeRevealLayout.STATE_OPENING)) {
                i++;
            }
        }
        return i;
    }
}
