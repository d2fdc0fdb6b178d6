/*
 * Callback that receives the clicked View through buttonClicked.
 */
package com.prilenia.fragments;

import android.view.View;

public interface ButtonClickListener {

    public void buttonClicked(View button);

}
