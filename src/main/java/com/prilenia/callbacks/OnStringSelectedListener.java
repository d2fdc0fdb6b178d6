/*
 * Serializable callback that receives a selected string value through onSelected.
 */
package com.prilenia.callbacks;

import java.io.Serializable;

public interface OnStringSelectedListener extends Serializable {
    void onSelected(String value);
}
