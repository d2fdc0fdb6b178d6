/*
 * Two camera view size choices, small or large, with no others.
 */
package com.prilenia.cameras.enums;

public enum CamerasViewByCategory {
    SMALL, LARGE
}
