package com.prilenia.rules.conditions.devices;

/**
 * Presenter of a rule's device condition. AppComponent names it in {@code injectDeviceCondition(DeviceConditionPresenter)}; no other file in the app creates or calls it, so it has
 * no members yet.
 */
public class DeviceConditionPresenter {
}
