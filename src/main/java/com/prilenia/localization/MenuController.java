/*
 * Contract for a screen with a side menu: report the selected index and close the menu.
 */
package com.prilenia.localization;

public interface MenuController {

    int getSelectedMenuIndex();
    void closeMenu();
}
