/*
 * Builds service request bodies from location and emergency-contact data, and turns a settings
 * response back into contacts. Activate and edit requests are assembled the same way: contacts and
 * agencies are mapped one to one, and the site name joins the first and last name. The device key
 * comes from the injected controller, and the single address is wrapped in a one-element list;
 * edit requests also carry the transmitter code. Parsing a response clears the session's saved
 * contacts and maps the first site's contacts, falling back to the saved ones when there is no
 * site.
 */
package com.prilenia.ui8.servicerequest;

import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.services.ActivateServiceRequest;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.data.service.mios.models.services.EditServiceRequest;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

public class ServiceRequestFactory {

    /**
     * Matches the dash literally, not as a regex; it is used to strip dashes from phone numbers.
     */
    private static final Pattern dashPattern = Pattern.compile("-", Pattern.LITERAL);

    /**
     * The site name is first and last name joined by a space: firstName "X" with lastName "Y"
     * gives "X Y", and a null part prints as "null".
     */
    public static ActivateServiceRequest.Request createActivateRequest(ServiceLocationData serviceLocationData, List<EmergencyContactData> emergencyContacts) {
        List<ActivateServiceRequest.Contact> contacts = toContacts(emergencyContacts);

        ActivateServiceRequest.Address address = new ActivateServiceRequest.AddressBuilder()
                .setState(serviceLocationData.stateCode)
                .setCrossStreet(serviceLocationData.crossStreet)
                .setAgencies(toAgencies(serviceLocationData))
                .setPostalCode(serviceLocationData.zipCode)
                .setAddress1(serviceLocationData.address)
                .setAddress2(serviceLocationData.address2)
                .setCounty(serviceLocationData.county)
                .setSiteName(String.format("%s %s", serviceLocationData.firstName, serviceLocationData.lastName))
                .setPkDevice(getPkDevice())
                .setCity(serviceLocationData.city)
                .setContacts(contacts)
                .setTimezoneNum(serviceLocationData.timezoneId)
                .setDirections(serviceLocationData.specialInstructions)
                .createAddress();

        // The request always holds exactly one address.
        return new ActivateServiceRequest.Request(Collections.singletonList(address));
    }


    /**
     * Each agency value goes through the Agency constructor. toList emits a list even for no
     * agencies, so the empty default only applies if nothing is emitted.
     */
    private static List<ActivateServiceRequest.Agency> toAgencies(ServiceLocationData serviceLocationData) {
        return Observable.from(serviceLocationData.agencies)
                .map(ActivateServiceRequest.Agency::new)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    private static ActivateServiceRequest.Contact toContact(EmergencyContactData emergencyContactData) {
        return new ActivateServiceRequest.Contact(
                emergencyContactData.firstName,
                emergencyContactData.lastName,
                emergencyContactData.phone,
                emergencyContactData.passcode
        );
    }

    /**
     * Keeps the input order; an empty input gives an empty list, and a null input throws in the
     * loop.
     */
    private static List<ActivateServiceRequest.Contact> toContacts(List<EmergencyContactData> emergencyContacts) {
        final List<ActivateServiceRequest.Contact> activateServiceRequestContacts = new ArrayList<>();
        for (final EmergencyContactData emergencyContactData : emergencyContacts) {
            activateServiceRequestContacts.add(toContact(emergencyContactData));
        }

        return activateServiceRequestContacts;
    }

    /**
     * Sends one contact where only relationship is set and the other four fields are null. pkSite
     * selects the site.
     */
    public static EditEmergencyContactsRequest.Request createEditContactsRequest(String pkSite, EmergencyContactData emergencyContactData) {
        EditEmergencyContactsRequest.Contact contact = new EditEmergencyContactsRequest.Contact(null, null, null, null, emergencyContactData.relationship);
        List<EditEmergencyContactsRequest.Contact> contactList = new ArrayList<>();
        contactList.add(contact);

        return new EditEmergencyContactsRequest.Request(pkSite, contactList);
    }

    /**
     * Same mapping as createActivateRequest, using the edit types and adding transmitterCode.
     */
    public static EditServiceRequest.Request createEditRequest(String transmitterCode, ServiceLocationData serviceLocationData, List<EmergencyContactData> emergencyContacts) {
        List<EditServiceRequest.Contact> contacts = toEditContacts(emergencyContacts);

        EditServiceRequest.Address address = new EditServiceRequest.AddressBuilder()
                .setState(serviceLocationData.stateCode)
                .setCrossStreet(serviceLocationData.crossStreet)
                .setAgencies(toEditAgencies(serviceLocationData))
                .setPostalCode(serviceLocationData.zipCode)
                .setAddress1(serviceLocationData.address)
                .setAddress2(serviceLocationData.address2)
                .setCounty(serviceLocationData.county)
                .setSiteName(String.format("%s %s", serviceLocationData.firstName, serviceLocationData.lastName))
                .setPkDevice(getPkDevice())
                .setCity(serviceLocationData.city)
                .setContacts(contacts)
                .setTimezoneNum(serviceLocationData.timezoneId)
                .setDirections(serviceLocationData.specialInstructions)
                .setTransmitterCode(transmitterCode)
                .createAddress();

        return new EditServiceRequest.Request(Collections.singletonList(address));
    }

    /**
     * A null name, passcode or contact number becomes an empty string. The phone comes from the
     * first phone entry with its dashes removed.
     */
    private static EmergencyContactData toEmergencyContact(RapidResponseSettingsRequest.Contact contact) {
        return new EmergencyContactData(
                contact.firstName != null ? contact.firstName : "",
                contact.lastName != null ? contact.lastName : "",
                extractPhone(contact.phoneList),
                contact.passCode != null ? contact.passCode : "",
                contact.contactNum != null ? contact.contactNum : ""
        );
    }

    /**
     * Saved contacts are cleared before parsing, and only sites.get(0) is read. With no sites
     * nothing is cleared, and a copy of the saved contacts is returned.
     */
    public static List<EmergencyContactData> parseContacts(RapidResponseSettingsRequest.Response response) {
        if (response.sites.size() > 0) {
            UserSessionStore.clearEmergencyContacts();
            return Observable.from(response.sites.get(0).contacts)
                    .map(ServiceRequestFactory::toEmergencyContact)
                    .toList()
                    .toBlocking()
                    .firstOrDefault(Collections.emptyList());
        }
        return getSavedContacts();
    }

    /**
     * Reads only the first entry: "555-123-4567" becomes "5551234567". An empty list or a null
     * phone gives "".
     */
    private static String extractPhone(List<RapidResponseSettingsRequest.Phone> contacts) {
        if (contacts.size() > 0) {
            String phone = contacts.get(0).phone == null ? "" : contacts.get(0).phone;
            Matcher replaceDashes = dashPattern.matcher(phone);
            return replaceDashes.replaceAll(Matcher.quoteReplacement(""));
        }
        return "";
    }

    /**
     * Always returns a new list, which is empty when the session store has none, so callers can
     * change it without affecting the stored list.
     */
    public static List<EmergencyContactData> getSavedContacts() {
        List<EmergencyContactData> actualContacts = new ArrayList<>();
        List<EmergencyContactData> saved = UserSessionStore.getEmergencyContacts();
        if (saved != null) {
            actualContacts.addAll(saved);
        }
        return actualContacts;
    }


    /**
     * Returns an empty string when no controller is injected; otherwise it returns pKDevice from
     * the controller's current data.
     */
    private static String getPkDevice() {
        Controller controller = Injection.provideController();
        if (controller != null) {
            return controller.getController().pKDevice;
        }
        return "";
    }


    /**
     * Same as toAgencies, but builds the edit request's agency type.
     */
    private static List<EditServiceRequest.Agency> toEditAgencies(ServiceLocationData serviceLocationData) {
        return Observable.from(serviceLocationData.agencies)
                .map(EditServiceRequest.Agency::new)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    private static EditServiceRequest.Contact toEditContact(EmergencyContactData emergencyContactData) {
        return new EditServiceRequest.Contact(
                emergencyContactData.firstName,
                emergencyContactData.lastName,
                emergencyContactData.phone,
                emergencyContactData.passcode
        );
    }

    /**
     * Same as toContacts, but builds the edit request's contact type.
     */
    private static List<EditServiceRequest.Contact> toEditContacts(List<EmergencyContactData> emergencyContacts) {
        final List<EditServiceRequest.Contact> activateServiceRequestContacts = new ArrayList<>();
        for (final EmergencyContactData emergencyContactData : emergencyContacts) {
            activateServiceRequestContacts.add(toEditContact(emergencyContactData));
        }

        return activateServiceRequestContacts;
    }
}
