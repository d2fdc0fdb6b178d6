package com.prilenia.ui8.adddevice.details;

/**
 * Presenter of the add-device details step.
 * AppComponent names it as an injection target; it has no injected members and nothing in the
 * tree uses it beyond that declaration.
 */
public class DeviceDetailsPresenter {
}
