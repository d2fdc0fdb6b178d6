package com.lordemex.domain.info;

/**
 * Listing of possible types of content for help videos.
 */
public enum ContentType {
    /**
     * Constant names are matched exactly against the id of each video entry, so renaming one
     * changes which videos are found.
     */
    controller,
    device_dashboard,
    add_device_wizard
}
