/*
 * Callback the map fragment fires when its my-location button is tapped.
 */
package com.prilenia.ui8.register.account.location.setup;

public interface BackPressListener {

    void onBackPressed();
}
