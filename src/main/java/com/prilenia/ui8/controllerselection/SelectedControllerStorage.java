/*
 * Static read and write access to the selected controller's serial number, MAC, platform, SSID and
 * Wi-Fi password, each stored under its own Persister key. Every call fetches the Persister from
 * Injection, so nothing is cached here. saveController writes three keys together, the two network
 * values are saved separately, and clearController resets all five keys to null.
 */
package com.prilenia.ui8.controllerselection;

import com.prilenia.ui8.utils.ControllerTypes;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;

public class SelectedControllerStorage {
    public static void saveController(String serialNum, String mac, String platform) {
        Persister persister = getPersister();
        persister.set(Persister.Keys.SelectedControllerSN, serialNum);
        persister.set(Persister.Keys.SelectedControllerMac, mac);
        persister.set(Persister.Keys.SelectedControllerPlatform, platform);
    }

    public static void saveSsid(String ssid) {
        getPersister().set(Persister.Keys.SelectedControllerSSID, ssid);
    }

    public static void saveWifiPassword(String pass) {
        getPersister().set(Persister.Keys.SelectedControllerWIFIPassword, pass);
    }

    public static void clearController() {
        Persister persister = getPersister();
        persister.set(Persister.Keys.SelectedControllerSN, null);
        persister.set(Persister.Keys.SelectedControllerMac, null);
        persister.set(Persister.Keys.SelectedControllerPlatform, null);
        persister.set(Persister.Keys.SelectedControllerWIFIPassword, null);
        persister.set(Persister.Keys.SelectedControllerSSID, null);
    }

    public static String getPlatform() {
        return getPersister().get(Persister.Keys.SelectedControllerPlatform);
    }

    public static String getMac() {
        return getPersister().get(Persister.Keys.SelectedControllerMac);
    }

    public static String getSerialNumber() {
        return getPersister().get(Persister.Keys.SelectedControllerSN);
    }

    public static ControllerTypes.ControllerType getSelectedController() {
        // The controller type is derived from the stored serial alone, with null for the other two
        // arguments.
        return ControllerTypes.resolveTypeBySerial(getSerialNumber(), null, null);
    }

    private static Persister getPersister() {
        return Injection.providePersister();
    }
}
