/*
 * Drives the choice between two voice assistants. updateAssistants scans the given items and posts
 * true to the Google or Alexa account event when any item carries the matching capability flag. It
 * then checks one assistant based on the passed name and records that name in selectedAssistant.
 * selectAlexa and selectGoogleHome set the checked pair directly and keep the recorded name in
 * step, while onCloseClicked fires a single-shot close event.
 */
package com.prilenia.uipro.virtualdevices.voiselection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.cloud.voi.VoiDeviceItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VoiSelectionViewModel extends BaseViewModel {
    private final SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();

    /**
     * Nothing in this class ever sets the account events to false. If no item has a flag, the
     * matching event simply keeps no value.
     */
    private MutableLiveData<Boolean> alexaAccountEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> googleAccountEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> alexaCheckedEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> googleCheckedEvent = new MutableLiveData<>();

    /**
     * Until updateAssistants or a select method runs, the selection defaults to the Alexa name.
     */
    private String selectedAssistant = getString(R.string.amazon_alexa);

    public String getSelectedAssistant() {
        return selectedAssistant;
    }

    public MutableLiveData<Boolean> getAlexaAccountEvent() {
        return alexaAccountEvent;
    }

    public MutableLiveData<Boolean> getGoogleAccountEvent() {
        return googleAccountEvent;
    }

    /**
     * For example, an item with capabilities [ui_flag_alexa_account] plus an item with null
     * capabilities posts only the Alexa event. Every matching item posts again, so two Alexa items
     * post it twice.
     */
    public void updateAssistants(@NonNull ArrayList<VoiDeviceItem> assistants, @NonNull String selectedVoiName) {
        for (VoiDeviceItem assistant :
                assistants) {
            boolean supportGoogleAccount = false;
            List<String> capabilities = assistant.getCapabilities();
            if (capabilities != null && (capabilities.contains("ui_flag_google_account"))) {
               supportGoogleAccount = true;
            }

            if (supportGoogleAccount) {
                getGoogleAccountEvent().postValue(true);
            }

            boolean supportAlexaAccount = false;
            List<String> capabilitiesAlexa = assistant.getCapabilities();
            if (capabilitiesAlexa != null && capabilitiesAlexa.contains("ui_flag_alexa_account")) {
                supportAlexaAccount = true;
            }

            if (supportAlexaAccount) {
                getAlexaAccountEvent().postValue(true);
            }
        }

        // Any name other than the Google Home string, including an empty one, falls back to Alexa.
        if (selectedVoiName.equals(getString(R.string.google_home))) {
            // Only the checked flag is posted here and the other one is left as it was, whereas
            // the select methods set both flags.
            this.googleCheckedEvent.postValue(true);
            selectedAssistant = getString(R.string.google_home);
        } else {
            this.alexaCheckedEvent.postValue(true);
            selectedAssistant = getString(R.string.amazon_alexa);
        }
    }

    public MutableLiveData<Boolean> getAlexaCheckedEvent() {
        return alexaCheckedEvent;
    }

    public MutableLiveData<Boolean> getGoogleCheckedEvent() {
        return googleCheckedEvent;
    }

    public void selectAlexa() {
        // setValue applies at once on the main thread. A postValue from updateAssistants that is
        // still pending is delivered afterwards and can overwrite this choice.
        this.alexaCheckedEvent.setValue(Boolean.valueOf(true));
        this.googleCheckedEvent.setValue(Boolean.valueOf(false));
        selectedAssistant = getString(R.string.amazon_alexa);
    }

    public void selectGoogleHome() {
        this.alexaCheckedEvent.setValue(Boolean.valueOf(false));
        this.googleCheckedEvent.setValue(Boolean.valueOf(true));
        selectedAssistant = getString(R.string.google_home);
    }

    public SingleLiveEvent<Boolean> isCloseClicked() {
        return closeEvent;
    }

    public void onCloseClicked() {
        this.closeEvent.postValue(true);
    }

    public VoiSelectionViewModel(@NotNull Application application) {
        super(application);
    }
}
