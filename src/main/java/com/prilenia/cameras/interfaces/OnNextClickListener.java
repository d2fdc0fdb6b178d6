/*
 * Click listener: onNextClick receives a camera event, and onLastClick takes no arguments.
 */
package com.prilenia.cameras.interfaces;

import com.prilenia.cameras.models.CameraEvent;

public interface OnNextClickListener {
    void onNextClick(CameraEvent recording);

    void onLastClick();
}
