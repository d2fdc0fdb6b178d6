/*
 * Names the two manual inputs; their ordinals serve as ids for the matching input views.
 */
package com.prilenia.ui8.addcontroller.manual;

public enum ManualEntryField {
    SN, MAC
}
