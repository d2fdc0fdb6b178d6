/*
 * Page item that shows a single Text, keyed by its id.
 */
package com.prilenia.ui8.adddevice.wizard.contract.items;

import com.lordemex.data.service.mios.models.Text;

public class TextPageItem extends BasePageItem {

    public final Text text;

    public TextPageItem(int id, Text text) {
        super(id);
        this.text = text;
    }
}
