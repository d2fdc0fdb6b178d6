/*
 * Page item for inline text input: an id, its Text content and a maxLength limit, all fixed at
 * construction.
 */
package com.prilenia.ui8.adddevice.wizard.contract.items;

import com.lordemex.data.service.mios.models.Text;

public class InlinePageItem extends BasePageItem {

    public final Text text;
    public final int maxLength;

    public InlinePageItem(
            int id,
            Text text,
            int maxLength
    ) {
        super(id);
        this.text = text;
        this.maxLength = maxLength;
    }
}
