/*
 * Holds the observable values the tech-support layout binds to; the fragment and its view methods
 * write them, and bound views update on each change. Defaults describe the screen before any data
 * arrives: notAvailable starts true, the email and web entries start shown, and the other flags
 * and texts start false or empty.
 */
package com.prilenia.techsupport;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class TechSupportState {
    public final ObservableBoolean supportEnabled = new ObservableBoolean(false);
    public final ObservableField<String> sshKey = new ObservableField<>("");
    public final ObservableField<String> appVersion = new ObservableField<>("");
    public final ObservableBoolean notAvailable = new ObservableBoolean(true);
    public final ObservableBoolean hasSkype = new ObservableBoolean(false);
    public final ObservableBoolean hasPhone = new ObservableBoolean(false);
    public final ObservableBoolean hasWhatsapp = new ObservableBoolean(false);
    public final ObservableBoolean hasEmail = new ObservableBoolean(true);
    /**
     * Starts true, but the fragment recomputes it as the web-page and email flags both being true.
     */
    public final ObservableBoolean hasWebAndEmail = new ObservableBoolean(true);
    public final ObservableBoolean hasWebPage = new ObservableBoolean(true);
    public final ObservableBoolean hasWorkingHours = new ObservableBoolean(false);
    public final ObservableField<String> controllerKey = new ObservableField<>("");
    public final ObservableField<String> firmwareVersion = new ObservableField<String>("");
    public final ObservableField<String> connectionStatus = new ObservableField<String>("");
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final ObservableBoolean pending = new ObservableBoolean(false);
    public final ObservableBoolean loaded = new ObservableBoolean(false);
}
