/*
 * Empty supertype shared by every category-list entry type shown here.
 */
package com.prilenia.ui8.adddevice.categories.items;

public class CategoryItem {

}
