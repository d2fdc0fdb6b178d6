/*
 * Test status shown on screen: hidden, in progress, failed or succeeded.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

enum VisibilityState {
    HIDDEN, VISIBLE_LOADING, VISIBLE_ERROR, VISIBLE_OK
}
