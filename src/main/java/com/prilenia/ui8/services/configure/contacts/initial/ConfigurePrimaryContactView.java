package com.prilenia.ui8.services.configure.contacts.initial;

import com.prilenia.ui8.services.configure.contacts.details.EmergencyContactDetailsView;

/**
 * View for the initial contact screen; adds nothing beyond the contact details view.
 */
public interface ConfigurePrimaryContactView extends EmergencyContactDetailsView {
}
