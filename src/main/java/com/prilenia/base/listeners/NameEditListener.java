package com.prilenia.base.listeners;

/**
 * Screen whose item name is being edited: supplies the current name and takes the new one.
 */
public interface NameEditListener {

    String getCurrentName();

    void onNameChanged(String value);
}
