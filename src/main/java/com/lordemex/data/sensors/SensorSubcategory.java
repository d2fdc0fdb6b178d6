/*
 * Maps integer sensor subtype codes to constants; getSubcategory(1) gives WINDOW, and any
 * unmatched code such as 5 gives UNKNOWN_CATEGORY.
 */
package com.lordemex.data.sensors;

public enum SensorSubcategory {
    DOOR(0),
    WINDOW(1),
    GLASS_BREAK(2),

    UNKNOWN_CATEGORY(-1);

    public int type;

    SensorSubcategory(int type) {
        this.type = type;
    }

    public static SensorSubcategory getSubcategory(int type) {
        for(SensorSubcategory item : values()) {
            if(item.type == type)
                return item;
        }
        return UNKNOWN_CATEGORY;
    }
}
