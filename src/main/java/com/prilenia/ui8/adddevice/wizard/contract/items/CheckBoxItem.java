/*
 * Page item for a checkbox: an id plus its label text and initial checked state, fixed at
 * construction.
 */
package com.prilenia.ui8.adddevice.wizard.contract.items;

import com.lordemex.data.service.mios.models.Text;

public class CheckBoxItem extends BasePageItem {

    public final Text label;
    public final boolean checked;

    public CheckBoxItem(int id, Text label, boolean checked) {
        super(id);
        this.label = label;
        this.checked = checked;
    }
}
