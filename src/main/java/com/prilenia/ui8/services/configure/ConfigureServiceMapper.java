package com.prilenia.ui8.services.configure;

import android.text.TextUtils;

import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.service.mios.models.services.ActivateServiceRequest;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between the account and rapid-response settings the server gives and the three contacts
 * of the emergency contacts form, and builds the requests that save them.
 */
public final class ConfigureServiceMapper {

    private ConfigureServiceMapper() {
    }

    /**
     * The contacts of the first monitored site, as ServiceRequestFactory.parseContacts reads them.
     */
    public static List<EmergencyContactData> toEmergencyContacts(RapidResponseSettingsRequest.Response settings) {
        return ServiceRequestFactory.parseContacts(settings);
    }

    /**
     * The passcodes of the first site's contacts, in the contacts' order; empty without sites.
     */
    public static List<String> toPasscodes(RapidResponseSettingsRequest.Response settings) {
        List<String> passcodes = new ArrayList<>();
        if (settings.sites.size() > 0 && settings.sites.get(0).contacts != null) {
            for (RapidResponseSettingsRequest.Contact contact : settings.sites.get(0).contacts) {
                passcodes.add(contact.passCode != null ? contact.passCode : "");
            }
        }
        return passcodes;
    }

    /**
     * The edited contacts (the secondary ones only when present) of the site with the given
     * transmitter code. A contact without a passcode keeps the one stored at its position.
     */
    public static EditEmergencyContactsRequest.Request toSettingsRequest(EmergencyContactData primary,
                                                                         EmergencyContactData secondary1,
                                                                         EmergencyContactData secondary2,
                                                                         String transmitterCode,
                                                                         List<String> passcodes) {
        List<EditEmergencyContactsRequest.Contact> contacts = new ArrayList<>();
        List<EmergencyContactData> edited = present(primary, secondary1, secondary2);
        for (int i = 0; i < edited.size(); i++) {
            EmergencyContactData contact = edited.get(i);
            String passcode = !TextUtils.isEmpty(contact.passcode) || i >= passcodes.size()
                    ? contact.passcode : passcodes.get(i);
            contacts.add(new EditEmergencyContactsRequest.Contact(contact.firstName, contact.lastName,
                    contact.phone, passcode, contact.relationship));
        }
        return new EditEmergencyContactsRequest.Request(transmitterCode, contacts);
    }

    /**
     * The account holder as the primary contact: name from the mailing address, the first phone,
     * and no passcode yet.
     */
    public static EmergencyContactData toEmergencyContact(AccountData account) {
        String firstName = account.mailing != null && account.mailing.firstName != null ? account.mailing.firstName : "";
        String lastName = account.mailing != null && account.mailing.lastName != null ? account.mailing.lastName : "";
        String phone = !account.phone.isEmpty() && account.phone.get(0).phone != null ? account.phone.get(0).phone : "";
        return new EmergencyContactData(firstName, lastName, phone, "", null);
    }

    /**
     * The activation of the monitored location with the contacts given (the secondary ones only
     * when present).
     */
    public static ActivateServiceRequest.Request toActivationRequest(ServiceLocationData location,
                                                                     EmergencyContactData primary,
                                                                     EmergencyContactData secondary1,
                                                                     EmergencyContactData secondary2) {
        return ServiceRequestFactory.createActivateRequest(location, present(primary, secondary1, secondary2));
    }

    private static List<EmergencyContactData> present(EmergencyContactData primary,
                                                      EmergencyContactData secondary1,
                                                      EmergencyContactData secondary2) {
        List<EmergencyContactData> contacts = new ArrayList<>();
        contacts.add(primary);
        if (secondary1 != null) {
            contacts.add(secondary1);
        }
        if (secondary2 != null) {
            contacts.add(secondary2);
        }
        return contacts;
    }
}
