/*
 * Constants naming door lock states; none carries data of its own.
 */
package com.prilenia.backend.enums;

public enum DoorlockMode
{
    MODE_UNCHANGED,
    MODE_LOCK,
    MODE_UNLOCK
}
