/*
 * Runs each non-null command against the one activity given at construction, and ignores null
 * commands.
 */
package com.prilenia.ui8.navigation;

import androidx.appcompat.app.AppCompatActivity;

public class NavigatorImpl implements Navigator {

    private final AppCompatActivity activity;

    public NavigatorImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void navigate(NavCommand command){
        if(command != null) {
            command.execute(activity);
        }
    }
}
