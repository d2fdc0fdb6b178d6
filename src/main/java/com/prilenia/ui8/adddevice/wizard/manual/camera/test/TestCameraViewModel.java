/*
 * Holds the observable state that the camera test layout binds to: three text field states, a room
 * picker, a camera-name value, three status flags and a connecting flag. The constructor links
 * visible, loadingVisible and errorVisible so they cannot form a contradictory combination. Hiding
 * clears both sub-flags, and loading and error exclude each other. TestCameraFragment writes these
 * fields from presenter callbacks and reads the text fields back to build credentials.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.ui8.adddevice.inclusion.step.item.ItemListener;
import com.prilenia.ui8.adddevice.inclusion.step.item.StepViewModel;
import com.prilenia.ui8.register.manual.FieldState;
import com.lordemex.android.R;

public class TestCameraViewModel {
    public final ObservableField<String> cameraNameValue = new ObservableField<>();
    public final FieldState cameraIpModel = new FieldState();
    public final FieldState usernameModel = new FieldState();
    public final FieldState passwordModel = new FieldState();

    /**
     * Its manual-entry text holds the name that is sent with the credentials.
     */
    public final StepViewModel roomPicker;

    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableBoolean loadingVisible = new ObservableBoolean(false);
    public final ObservableBoolean errorVisible = new ObservableBoolean(false);

    public final ObservableBoolean connecting = new ObservableBoolean(false);

    public TestCameraViewModel(ItemListener listener) {
        // The picker is labelled with the camera-name string, and it sends item events to the
        // given listener.
        this.roomPicker = new StepViewModel(R.string.ui7_cameraName, false, false, listener);

        this.visible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableBoolean notifies only when the value changes. Only a change to false
                // does anything here, and it clears both sub-flags.
                if (!visible.get()) {
                    loadingVisible.set(false);
                    errorVisible.set(false);
                }
            }
        });

        this.loadingVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Turning loading on clears the error flag. The error callback then sees false and
                // does nothing, so the chain stops after one step.
                if (loadingVisible.get()) {
                    errorVisible.set(false);
                }
            }
        });

        this.errorVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The mirror rule: turning error on clears loading, and the loading callback then
                // does nothing.
                if (errorVisible.get()) {
                    loadingVisible.set(false);
                }
            }
        });
    }
}
