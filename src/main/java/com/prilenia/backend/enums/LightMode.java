/*
 * Constants naming light states; none carries data of its own.
 */
package com.prilenia.backend.enums;

public enum LightMode
{
    MODE_UNCHANGED,
    MODE_OFF,
    MODE_ON
}
