/*
 * Plain mutable holder of controller-side settings. Each getter returns its field unchanged and
 * each setter overwrites it without checks, so null or empty strings pass straight through.
 */
package com.lordemex.data.service.mios.models.configuration;

/**
 * Server addresses for controller, locator and EULA services, each with an alternate, and the
 * downloads server of the device wizards; all fields start null until set.
 */
public class ControllerConfiguration {
    /**
     * pkLanguage and pkOem share names with AuthConfiguration fields, but each class keeps its own
     * copy; setting one never updates the other.
     */
    private String pkLanguage;
    private String pkOem;
    /**
     * serverCloudEzlo is reached only through its own getter and setter and has no Alt
     * counterpart.
     */
    private String serverCloudEzlo;
    /**
     * Primary and Alt addresses are separate fields; no method here picks between them or falls
     * back from one to the other.
     */
    private String serverController;
    private String serverControllerAlt;
    private String serverControllersLocator;
    private String serverControllersLocatorAlt;
    private String serverEula;
    private String serverEulaAlt;
    private String serverDownloads;

    public String getPkLanguage() {
        return pkLanguage;
    }

    public String getPkOem() {
        return pkOem;
    }

    public String getServerCloudEzlo() {
        return serverCloudEzlo;
    }

    public String getServerController() {
        return serverController;
    }

    public String getServerControllerAlt() {
        return serverControllerAlt;
    }

    public String getServerControllersLocator() {
        return serverControllersLocator;
    }

    public String getServerControllersLocatorAlt() {
        return serverControllersLocatorAlt;
    }

    public String getServerEula() {
        return serverEula;
    }

    public String getServerEulaAlt() {
        return serverEulaAlt;
    }

    public String getServerDownloads() {
        return serverDownloads;
    }

    /**
     * Setters return nothing, so unlike Configuration.Builder they cannot be chained.
     */
    public void setPkLanguage(String pkLanguage) {
        this.pkLanguage = pkLanguage;
    }

    public void setPkOem(String pkOem) {
        this.pkOem = pkOem;
    }

    public void setServerCloudEzlo(String serverCloudEzlo) {
        this.serverCloudEzlo = serverCloudEzlo;
    }

    public void setServerController(String serverController) {
        this.serverController = serverController;
    }

    public void setServerControllerAlt(String serverControllerAlt) {
        this.serverControllerAlt = serverControllerAlt;
    }

    public void setServerControllersLocator(String serverControllersLocator) {
        this.serverControllersLocator = serverControllersLocator;
    }

    public void setServerControllersLocatorAlt(String serverControllersLocatorAlt) {
        this.serverControllersLocatorAlt = serverControllersLocatorAlt;
    }

    public void setServerEula(String serverEula) {
        this.serverEula = serverEula;
    }

    public void setServerEulaAlt(String serverEulaAlt) {
        this.serverEulaAlt = serverEulaAlt;
    }

    public void setServerDownloads(String serverDownloads) {
        this.serverDownloads = serverDownloads;
    }
}
