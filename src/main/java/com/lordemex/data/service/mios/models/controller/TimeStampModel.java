/*
 * Two private strings with getters; nothing in this class sets them, so they stay null unless
 * filled reflectively, for example by Jackson.
 */
package com.lordemex.data.service.mios.models.controller;

public class TimeStampModel {

    private String title;
    private String uniqueIdentifier;

    public String getTitle() {
        return title;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }
}
