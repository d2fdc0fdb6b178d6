/*
 * Wraps an inline navigation link for the wizard: the navigation data, its label, the receiver
 * that gets it, and a resolved text color.
 */
package com.prilenia.ui8.adddevice.viewmodels;

import static com.lordemex.data.application.Injection.provideContext;
import static java.util.Objects.isNull;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.prilenia.dialog.ValueReceiver;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;

public class InlineNavigationItemViewModel extends ItemViewModel {

    public final KitInlineNavigation navigation;
    public final String label;
    public final int color;
    public final ValueReceiver<KitInlineNavigation> itemBinding;

    public InlineNavigationItemViewModel(final KitInlineNavigation navigation, final String label, final ValueReceiver<KitInlineNavigation> itemBinding) {
        this.navigation = navigation;
        this.label = label;
        this.itemBinding = itemBinding;

        // A null textColor falls back to the client color resource. Otherwise Color.parseColor
        // parses the string, which accepts forms such as #RRGGBB (for example #FF0000 gives red)
        // and throws IllegalArgumentException for a string it cannot parse.
        final String textColor = navigation.textColor;
        if (isNull(textColor)) {
            this.color = ContextCompat.getColor(provideContext(), R.color.client_color);
        } else {
            this.color = Color.parseColor(textColor);
        }
    }
}
