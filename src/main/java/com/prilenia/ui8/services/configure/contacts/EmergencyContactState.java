package com.prilenia.ui8.services.configure.contacts;

/**
 * One of the three contacts while it is edited: its fields, whether it can be edited (enabled),
 * whether it counts as complete (active, also shown as visible) and whether an incomplete state
 * blocks saving (locked).
 */
class EmergencyContactState {

    final EmergencyContactType type;
    private String firstName = "";
    private String lastName = "";
    private String phone = "";
    private String passcode = "";
    private String relationship;
    private boolean enabled;
    private boolean active;
    private boolean locked;

    EmergencyContactState(EmergencyContactType type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    EmergencyContactData getData() {
        return new EmergencyContactData(firstName, lastName, phone, passcode, relationship);
    }

    /**
     * Takes the fields of data (a null data keeps the current ones) and the three flags.
     */
    void update(EmergencyContactData data, boolean enabled, boolean active, boolean locked) {
        if (data != null) {
            firstName = data.firstName;
            lastName = data.lastName;
            phone = data.phone;
            passcode = data.passcode;
            relationship = data.relationship;
        }
        this.enabled = enabled;
        this.active = active;
        this.locked = locked;
    }

    void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    void setLastName(String lastName) {
        this.lastName = lastName;
    }

    void setPhone(String phone) {
        this.phone = phone;
    }

    void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    boolean isVisible() {
        return active;
    }

    void setVisible(boolean visible) {
        this.active = visible;
    }

    boolean isLocked() {
        return locked;
    }
}
