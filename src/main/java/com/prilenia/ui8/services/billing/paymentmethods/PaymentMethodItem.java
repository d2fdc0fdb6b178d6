package com.prilenia.ui8.services.billing.paymentmethods;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;

/**
 * One payment method row (layout stripe_card_list_item): icon shown while selected, label, end
 * icon. A tap goes to the listener's handle(id), a long press to its onItemClick(id).
 */
public class PaymentMethodItem {

    public interface PaymentMethodItemListener extends ValueHandler<String> {
        /**
         * True when the press was used.
         */
        boolean onItemClick(String id);
    }

    public final String id;
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<CharSequence> label = new ObservableField<>();
    public final ObservableField<Drawable> endIcon = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean();
    public final PaymentMethodItemListener listener;

    public PaymentMethodItem(String id, PaymentMethodItemListener listener) {
        this.id = id;
        this.listener = listener;
    }
}
