/*
 * Static facade over persisted user session and onboarding state, read and written through the
 * injected Persister; the geofence flag alone uses the separate fixed persister. Boolean flags are
 * stored as the strings "true" and "false", and a missing key reads as false. Objects are stored
 * as JSON; the readers return null when the value is empty or cannot be parsed, printing the stack
 * trace instead of throwing. Emergency contacts are kept as one JSON list that each change reads,
 * modifies and writes back whole. clearAllUserData resets the onboarding keys, but it does not
 * touch emergency contacts or the geofence flag.
 */
package com.prilenia.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferenceFixedPersister;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UserSessionStore
{
    private static boolean cancelEnabled;

    /*------ Methods ---------------------------------------------------------*/

    public      static boolean isControllerAlreadyHasAccount()
    {
        return(getFlag(Persister.Keys.ControllerAlreadyHasAccount));
    }

    private static void setFlag(Persister.Keys key, boolean value)
    {
        // String.valueOf turns the flag into "true" or "false", which getFlag parses back.
        getPersister().set(key, String.valueOf(value));
    }

    /**
     * A missing key gives false, and so does any stored value other than "true" in any letter
     * case, since Boolean.parseBoolean is used.
     */
    private static boolean getFlag(Persister.Keys key)
    {
        final Persister persister = getPersister();

        return(persister.has(key)
                && Boolean.parseBoolean(persister.get(key)));
    }

    private static Persister getPersister()
    {
        return(Injection.providePersister());
    }

    /**
     * Returns null when nothing is stored or when Jackson fails to read it; the first two caught
     * types are subclasses of IOException, so all three catches end the same way.
     */
    public static <UserRegistrationDataType> UserRegistrationDataType getRegisterState(
            final Class<UserRegistrationDataType> userRegistrationClass)
    {
        final Persister persister = getPersister();
        String userRegisterStateJSON =
                persister.get(Persister.Keys.RegisterState);

        UserRegistrationDataType ret = null;
        if (!TextUtils.isEmpty(userRegisterStateJSON))
        {
            try
            {
                ret = Json.get().getMapper().readValue(userRegisterStateJSON,
                        userRegistrationClass);
            }
            catch (final JsonParseException e)
            {
                e.printStackTrace();
            }
            catch (final JsonMappingException e)
            {
                e.printStackTrace();
            }
            catch (final IOException e)
            {
                e.printStackTrace();
            }
        }

        return (ret);
    }

    /**
     * If serialization fails, the previously stored state is left unchanged.
     */
    public static <UserRegistrationDataType> void setRegisterState(
            final UserRegistrationDataType userRegistrationState)
    {
        final Persister persister = getPersister();

        try
        {
            persister.set(Persister.Keys.RegisterState, Json.get()
                    .toJson(userRegistrationState));
        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each key is cleared by setting it to null; ListEmergencyContacts,
     * IsEmergencyContactsConfigured and the fixed-persister geofence flag are not among them.
     */
    public static void clearAllUserData()
    {
        final Persister persister = getPersister();

        persister.set(Persister.Keys.IsAccountCreated, null);
        persister.set(Persister.Keys.isControllerAssigned, null);
        persister.set(Persister.Keys.RegisterState, null);
        persister.set(Persister.Keys.IsProfileDataploaded, null);
        persister.set(Persister.Keys.EulaAccepted, null);
        persister.set(Persister.Keys.EULAVersion, null);
        persister.set(Persister.Keys.NoticePK, null);
        persister.set(Persister.Keys.NoticeAccepted, null);
        persister.set(Persister.Keys.AgeComplianceAccepted, null);
        persister.set(Persister.Keys.AgePKCountryValue, null);
        persister.set(Persister.Keys.ConsentAccepted, null);
        persister.set(Persister.Keys.ConsentValue, null);
        persister.set(Persister.Keys.ControllerAlreadyHasAccount, null);
    }
    
    /**
     * Read from a boolean resource rather than from persisted state, so it is the same for every
     * user of the build.
     */
    public static boolean hasPrivacyImplementation()
    {
        Context context = Injection.provideContext();

        return context.getResources().getBoolean(R.bool.hasPrivacyImplementation);
    }

    public static void setControllerAlreadyHasAccount(boolean value)
    {
        setFlag(Persister.Keys.ControllerAlreadyHasAccount, value);
    }

    public static boolean isNoticeAccepted()
    {
        return getFlag(Persister.Keys.NoticeAccepted);
    }

    public static void setNoticeAccepted(boolean noticeAccepted)
    {
        setFlag(Persister.Keys.NoticeAccepted, noticeAccepted);
    }

    public static String  getNoticePK()
    {
        return getPersister().get(Persister.Keys.NoticePK);
    }

    public static void setNoticePK(String PK)
    {
        getPersister().set(Persister.Keys.NoticePK, PK);
    }

    public static void clearNoticePK()
    {
        setNoticePK(null);
    }

    public static boolean isAccountCreated()
    {
        return getFlag(Persister.Keys.IsAccountCreated);
    }

    public static void setAccountCreated(boolean isAccountCreated)
    {
        setFlag(Persister.Keys.IsAccountCreated, isAccountCreated);
    }

    public static boolean isControllerAssigned()
    {
        return getFlag(Persister.Keys.isControllerAssigned);
    }

    public static void setControllerAssigned(boolean isControllerAssigned)
    {
        setFlag(Persister.Keys.isControllerAssigned, isControllerAssigned);
    }

    public static boolean isProfileDataUploaded()
    {
        return getFlag(Persister.Keys.IsProfileDataploaded);
    }

    public static void setProfileDataUploaded(boolean isProfileDataUploaded)
    {
        setFlag(Persister.Keys.IsProfileDataploaded, isProfileDataUploaded);
    }

    public static boolean isEulaAccepted()
    {
        return getFlag(Persister.Keys.EulaAccepted);
    }

    public static void setEulaAccepted(boolean eulaAccepted)
    {
        setFlag(Persister.Keys.EulaAccepted, eulaAccepted);
    }

    public static String getEulaVersion()
    {
        return Injection.providePersister().get(Persister.Keys.EULAVersion);
    }

    /**
     * The write runs on a new thread and this method returns before it finishes, so an immediate
     * getEulaVersion may still see the previous value.
     */
    public static void setEulaVersion(final String eulaVersion)
    {
        final Thread thread = new Thread(()->{
            Injection.providePersister().set(Persister.Keys.EULAVersion,
                    eulaVersion);
        });

        thread.start();
    }

    public static void clearEulaVersion()
    {
        setEulaVersion(null);
    }

    public static boolean isAgeComplianceAccepted()
    {
        return getFlag(Persister.Keys.AgeComplianceAccepted);
    }

    public static void setAgeComplianceAccepted(boolean ageComplianceAccepted)
    {
        setFlag(Persister.Keys.AgeComplianceAccepted, ageComplianceAccepted);
    }

    public static String getAgeCountryCode()
    {
        return getPersister().get(Persister.Keys.AgePKCountryValue);
    }

    public static void setAgeCountryCode(String countryCode)
    {
        getPersister().set(Persister.Keys.AgePKCountryValue, countryCode);
    }

    public static void clearAgeCountryCode()
    {
        setAgeCountryCode(null);
    }

    public static boolean isConsentAccepted()
    {
        return getFlag(Persister.Keys.ConsentAccepted);
    }

    public static void setConsentAccepted(boolean consentAccepted)
    {
        setFlag(Persister.Keys.ConsentAccepted, consentAccepted);
    }

    /**
     * Follows the same rules as getRegisterState: null on an empty value or on any parse failure.
     */
    public static <ConsentDataPersister> ConsentDataPersister getConsentData(
            final Class<ConsentDataPersister> consentDataClass)
    {
        final Persister persister = getPersister();

        String consentValue = persister.get(Persister.Keys.ConsentValue);

        ConsentDataPersister consentData = null;
        if (!TextUtils.isEmpty(consentValue))
        {
            try
            {
                consentData = Json.get().getMapper().readValue(consentValue,
                        consentDataClass);
            }
            catch (final JsonParseException e)
            {
                e.printStackTrace();
            }
            catch (final JsonMappingException e)
            {
                e.printStackTrace();
            }
            catch (final IOException e)
            {
                e.printStackTrace();
            }
        }

        return (consentData);
    }

    /**
     * Unlike setRegisterState, a serialization failure clears the stored consent rather than
     * keeping the old value.
     */
    public static <ConsentDataPersister> void setConsentValue(
            final ConsentDataPersister consentValue)
    {
        final Persister persister = getPersister();

        try
        {
            persister.set(Persister.Keys.ConsentValue, Json.get()
                    .toJson(consentValue));
        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
            persister.set(Persister.Keys.ConsentValue, null);
        }
    }

    public static void clearConsentValue()
    {
        setConsentValue(null);
    }

    /**
     * Stored in the fixed persister, which is separate from the one clearAllUserData resets.
     */
    public static void setGeoFenceActivated(final boolean activate)
    {
        Injection.provideFixedPersister().set(
                SharedPreferenceFixedPersister.Keys.GeoFenceActivated,
                String.valueOf(activate));
    }

    public static boolean isGeoFenceActivated()
    {
        // parseBoolean returns false for null and for any text other than "true", so an unset flag
        // reads as false.
        Boolean output = Boolean.parseBoolean(Injection.provideFixedPersister()
                .get(SharedPreferenceFixedPersister.Keys.GeoFenceActivated));
        return output;
    }

    /**
     * Returns null if the key is absent or the stored JSON cannot be parsed.
     */
    public static List<EmergencyContactData> getEmergencyContacts()
    {
        Persister persister = Injection.providePersister();
        List<EmergencyContactData> contacts = null;

        if (persister.has(Persister.Keys.ListEmergencyContacts))
        {
            try
            {
                contacts = Json.get().listFromJson(
                        persister.get(Persister.Keys.ListEmergencyContacts),
                        EmergencyContactData.class);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return contacts;
    }

    /**
     * Whether the account's plan offers cancelling; held for this session only, not persisted.
     */
    public static void setCancelEnabled(boolean enabled)
    {
        cancelEnabled = enabled;
    }

    public static void setEmergencyContactsConfigured(boolean value)
    {
        setFlag(Persister.Keys.IsEmergencyContactsConfigured, value);
    }

    public static void clearEmergencyContacts()
    {
        Persister persister = Injection.providePersister();

        // The key is cleared only if it exists.
        if (persister.has(Persister.Keys.ListEmergencyContacts))
        {
            persister.set(Persister.Keys.ListEmergencyContacts, null);
        }
    }

    public static void saveEmergencyContacts(List<EmergencyContactData> list)
    {
        Persister persister = Injection.providePersister();

        // The old list is cleared first, so if serialization then fails, a previously stored list
        // ends up cleared rather than kept.
        if (persister.has(Persister.Keys.ListEmergencyContacts))
        {
            persister.set(Persister.Keys.ListEmergencyContacts, null);
        }

        try
        {
            persister.set(Persister.Keys.ListEmergencyContacts, Json.get().toJson
                    (list));
        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True whenever parsing yields a non-null list, even an empty one; false only when the key is
     * absent or unreadable.
     */
    public static boolean hasEmergencyContacts()
    {
        List<EmergencyContactData> emergencyContacts = getEmergencyContacts();
        boolean output = false;

        if (null != emergencyContacts)
        {
            output = true;
        }

        return output;
    }

    /**
     * Duplicates are not checked, so adding the same contact twice stores it twice.
     */
    public static void addEmergencyContact(EmergencyContactData contact)
    {
        Persister persister = Injection.providePersister();
        Collection<EmergencyContactData> collection = new ArrayList<>();

        if (persister.has(Persister.Keys.ListEmergencyContacts))
        {
            // If the stored list exists but cannot be parsed, the collection stays empty, and the
            // write below replaces the old data with just this contact.
            final List<EmergencyContactData> contacts = getEmergencyContacts();

            if (null != contacts)
            {
                collection.addAll(contacts);
            }
        }

        collection.add(contact);

        try
        {
            persister.set(Persister.Keys.ListEmergencyContacts, Json.get().toJson
                    (collection));
        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }
    }

    public static void removeEmergencyContact(EmergencyContactData contact)
    {
        // getSavedContacts must return a non-null list that supports removal through its iterator,
        // since both are relied on below.
        final List<EmergencyContactData> emergencyContactsList =
                ServiceRequestFactory.getSavedContacts();

        if ((emergencyContactsList.size() > 0)
                && emergencyContactsList.contains(contact))
        {
            final Iterator<EmergencyContactData> iterator =
                    emergencyContactsList.iterator();
            // Every entry equal to the contact is removed, not just the first, and the list is
            // saved only when something matched.
            while (iterator.hasNext())
            {
                if (iterator.next().equals(contact))
                {
                    iterator.remove();
                }
            }

            saveEmergencyContacts(emergencyContactsList);
        }
    }
}
