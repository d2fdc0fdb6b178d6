/*
 * Callback told when a contact save starts or ends, so it can show its own progress.
 */
package com.prilenia.ui8.services.configure.contacts.details;

public interface SavingStateListener {

    void setSaving(boolean isSaving);
}
