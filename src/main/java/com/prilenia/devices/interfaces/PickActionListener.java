package com.prilenia.devices.interfaces;

import java.io.Serializable;

/**
 * This interface represents the listener needed to pick an action from a dialog.
 */
public interface PickActionListener extends Serializable {
    /**
     * Called with the full shortcut string chosen in the dialog, for example "2=0-3".
     */
    void onActionPicked(String action);
}
