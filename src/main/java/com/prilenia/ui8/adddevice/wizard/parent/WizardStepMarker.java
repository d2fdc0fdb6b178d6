/*
 * An empty class with no fields or methods, so it carries meaning only through its type.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

public class WizardStepMarker {
}
