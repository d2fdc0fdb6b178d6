/*
 * Item view model for a wizard button: the button data, its label, the layout used to render it,
 * and the handler that receives the button.
 */
package com.prilenia.ui8.adddevice.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

public class ButtonItemViewModel extends ItemViewModel  {

    public final KitButton button;
    public final int layoutId;
    public final String label;
    /**
     * Starts enabled; bound views and their owners can switch it off through this observable flag.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final ObservableField<Integer> progress = new ObservableField<>();
    public final ValueHandler<KitButton> itemBinding;

    public ButtonItemViewModel(final KitButton button, final String label, final ValueHandler<KitButton> itemBinding, final int progressMax, final int layoutId) {
        // Progress starts at the progressMax passed in, not at zero; for example, a maximum of 10
        // gives an initial value of 10.
        progress.set(progressMax);
        this.button = button;
        this.layoutId = layoutId;
        this.label = label;
        this.itemBinding = itemBinding;
    }
}
