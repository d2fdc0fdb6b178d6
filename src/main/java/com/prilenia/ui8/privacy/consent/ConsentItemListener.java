/*
 * Callbacks a checkbox row uses to report a tap and a change of checked state for its ConsentItem.
 */
package com.prilenia.ui8.privacy.consent;

import com.lordemex.data.service.mios.models.privacy.ConsentItem;

public interface ConsentItemListener {
    void onItemClicked(ConsentItem item);

    void onItemCheckedChanged(ConsentItem item, boolean checked);
}
