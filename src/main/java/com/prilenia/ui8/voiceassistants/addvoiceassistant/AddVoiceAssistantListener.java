/*
 * Joins presenter lifecycle callbacks with ValueHandler<String>, the handler type an
 * add-voice-assistant row takes.
 */
package com.prilenia.ui8.voiceassistants.addvoiceassistant;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;

public interface AddVoiceAssistantListener extends PresenterLifecycle, ValueHandler<String> {
}
