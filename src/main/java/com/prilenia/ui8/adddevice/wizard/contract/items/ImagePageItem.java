/*
 * Page item for an image: an id, an image URL that can be reassigned later, and a fixed enabled
 * flag.
 */
package com.prilenia.ui8.adddevice.wizard.contract.items;

public class ImagePageItem extends BasePageItem {

    public String imageUrl;
    public final boolean enabled;

    public ImagePageItem(int id, String imageUrl, boolean enabled) {
        super(id);
        this.imageUrl = imageUrl;
        this.enabled = enabled;
    }
}
