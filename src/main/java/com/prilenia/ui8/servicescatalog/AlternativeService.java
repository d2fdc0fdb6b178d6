/*
 * Fixed catalog of service entries. Each has a category number, an action kind, a title string,
 * and a value whose meaning follows the action kind: a URL for LINK, a phone number for PHONE_NO.
 */
package com.prilenia.ui8.servicescatalog;

import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

public enum AlternativeService {
    ENERGY_SERVICES_STAR_CUSTOMERS(22, ActionKind.LINK, R.string.ui8_existing_startex_customers, "https://my.energyprovider.example/"),
    ENERGY_SERVICES_NEW_CUSTOMERS(22, ActionKind.LINK, R.string.ui8_new_customers_all_available_states, "https://www.energyprovider.example/getconnected"),
    HOME_SERVICES_BGE_HOME(23, ActionKind.LINK, R.string.ui8_home_pa_tx, "https://homeconnect.example/"),
    HOME_SERVICES_BGE_CONTACT(23, ActionKind.PHONE_NO, R.string.ui8_contact_us_click, "1-800-555-0100"),
    BGE_HOME_SERVICES(25, ActionKind.LINK, R.string.ui8_bge_home_md, "https://www.utilityhome.example/");

    public final int titleRes;
    public final int category;
    public final ActionKind actionKind;
    public final String value;

    /**
     * Arguments come in the order category, action kind, title, value, which differs from the
     * field order above.
     */
    AlternativeService(int category, ActionKind actionKind, int titleRes, String value) {
        this.category = category;
        this.actionKind = actionKind;
        this.titleRes = titleRes;
        this.value = value;
    }

    /**
     * Returns a new list in declaration order. Category 23 gives HOME_SERVICES_BGE_HOME then
     * HOME_SERVICES_BGE_CONTACT, and an unknown category gives an empty list.
     */
    public static List<AlternativeService> filterByCategory(int category) {
        List<AlternativeService> result = new ArrayList<>();
        for (AlternativeService service : values()) {
            if (service.category == category) {
                result.add(service);
            }
        }
        return result;
    }
}
