/*
 * Picks the instruction picture and text for one page of a scene-controller walkthrough from a
 * page index and a device type id, and publishes them through two LiveData fields for observers.
 * Strings are resolved from the injected application context's resources on each call.
 */
package com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

public final class SceneControllerInstructionsViewModel extends ViewModel {
    /**
     * These hold a resolved string and a drawable resource id; both stay unset until the first
     * updateContent call that matches an id.
     */
    private MutableLiveData<String> description = new MutableLiveData<>();
    private MutableLiveData<Integer> imageId = new MutableLiveData<>();

    public final MutableLiveData<String> getDescription() {
        return this.description;
    }

    public final MutableLiveData<Integer> getImageId() {
        return this.imageId;
    }

    /**
     * A null pageIndex or any value other than 0 selects the second page's content, and 0 selects the
     * first. An unknown or null deviceTypeId returns without posting, so the previous values stay
     * in place.
     */
    public final void updateContent(Integer pageIndex, String deviceTypeId) {
        // LiveData.setValue must run on the main thread, so updateContent must be called there
        // too.
        Resources resources = Injection.provideContext().getResources();
        if (pageIndex == null || pageIndex.intValue() != 0) {
            if (deviceTypeId == null) return;
            // The hash is matched first and then equals, so a different id that shares the hash
            // returns instead of matching. On the second page, "19779" gets the multi-channel
            // picture with the shade-button text, while "0", "16978" and "22083" break out to the
            // shared content below.
            switch (deviceTypeId.hashCode()) {
                case 48:
                    if (!deviceTypeId.equals("0")) return;

                    break;
                case 46917781:
                    if (!deviceTypeId.equals("16978")) return;

                    break;
                case 47005233:
                    if (!deviceTypeId.equals("19779")) return;

                    this.imageId.setValue(Integer.valueOf(R.drawable.multi_channel_instructions_1));
                    this.description.setValue(resources.getString(R.string.ui7_program_shade_button_description));
                    return;
                case 47713515:
                    if (!deviceTypeId.equals("22083")) return;

                    break;
                default:
                    return;
            }
            this.imageId.setValue(Integer.valueOf(R.drawable.shade_button_location_image));
            this.description.setValue(resources.getString(R.string.ui7_program_shade_basic_button_description));
            return;
        }
        if (deviceTypeId == null) return;
        // On the first page, "16978" gets the basic remote content and "19779" the multi-channel
        // content, while "0" and "22083" break out to the small-remote content below.
        switch (deviceTypeId.hashCode()) {
            case 48:
                if (!deviceTypeId.equals("0")) return;

                break;
            case 46917781:
                if (!deviceTypeId.equals("16978")) return;

                this.description.setValue(resources.getString(R.string.ui7_basic_remote_instructions_description));
                this.imageId.setValue(Integer.valueOf(R.drawable.basic_remote_instructions));
                return;
            case 47005233:
                if (!deviceTypeId.equals("19779")) return;

                this.description.setValue(resources.getString(R.string.ui7_multi_channel_remote_instructions_description));
                this.imageId.setValue(Integer.valueOf(R.drawable.multi_channel_instructions));
                return;
            case 47713515:
                if (!deviceTypeId.equals("22083")) return;

                break;
            default:
                return;
        }
        this.description.setValue(resources.getString(R.string.ui7_small_remote_instructions_description));
        this.imageId.setValue(Integer.valueOf(R.drawable.small_remote_instructions));
    }
}
