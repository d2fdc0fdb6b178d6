/*
 * Declares a string store addressed either by the fixed Keys constants or by free-form string
 * keys, with existence checks and a full wipe. In SharedPreferencePersister, passing null to set
 * or setWithCustomKey deletes the entry instead of storing it.
 */
package com.lordemex.data.persistence;

public interface Persister {
    void clearAll();
    String get(Keys tag);
    String getWithCustomKey(String tag);

    boolean has(Keys tag);
    void set(Keys tag, String data);
    void setWithCustomKey(String tag, String data);

    /**
     * SharedPreferencePersister stores each value under the constant's name(), so renaming a
     * constant, odd spellings such as IsProfileDataploaded included, orphans data already saved,
     * while reordering constants does not.
     */
    public enum Keys {
        Accounts,
        Sensors,
        loggedIn,
        RegisterState,
        isControllerAssigned,
        IsAccountCreated,
        SelectedControllerPlatform,
        SelectedControllerSubType,
        SelectedControllerSN,
        SelectedControllerMac,
        SelectedControllerSSID,
        SelectedControllerWIFIPassword,
        EulaAccepted,
        EULAVersion,
        IsProfileDataploaded,
        InvalidPaymentId,
        ShowCongratulationsOnLaunch,
        NoticeAccepted,
        NoticePK,
        ConsentAccepted,
        ConsentValue,
        AgeComplianceAccepted,
        AgePKCountryValue,
        ListEmergencyContacts,
        IsEmergencyContactsConfigured,
        UserConnectionDate,
        HasEnergyBundle,
        ControllerWizardType,
        TestModeActive,
        ShowPermitRequirementNotClearDialog,
        LocalAccessKeys,
        VersionLocalAccessKey,
        ControllerDetails,
        PK_KIT_DEVICE,
        RemotePkKitDevice,
        HasBatteryManagement,
        AzureToken,
        FlavorName,
        LocationLatitude,
        LocationLongitude,
        HubRequiresToSetLocation,
        ControllerAlreadyHasAccount,
        BleControllersCache,
        BleControllerFirmwareVersion,
        BleFirmwareUpdateFile
    }
}
