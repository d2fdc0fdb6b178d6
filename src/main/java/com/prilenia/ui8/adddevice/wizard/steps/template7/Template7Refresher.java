/*
 * Asks the implementer to reload the device it has already found.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

public interface Template7Refresher {

    void refreshDevice();

}
