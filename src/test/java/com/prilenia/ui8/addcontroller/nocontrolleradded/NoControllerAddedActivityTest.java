/*
 * Builds the no-hub screen, clicks its primary button through the data binding and checks that the
 * recorded intent opens ControllersListActivity.
 */
package com.prilenia.ui8.addcontroller.nocontrolleradded;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.NoControllerAddedBinding;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controllers.ControllersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The screen shown while the account has no hub: its add button leads to the controllers list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class NoControllerAddedActivityTest {

    @Test
    public void addOpensTheControllersList() {
        // Built without setup, so the theme can be set before onCreate inflates the layout.
        ActivityController<NoControllerAddedActivity> opened = Robolectric.buildActivity(NoControllerAddedActivity.class);
        opened.get().setTheme(R.style.AppTheme); // the manifest declares no theme yet
        NoControllerAddedActivity screen = opened.setup().get();

        // The binding is read from the first child of the content view, the root the screen
        // inflated.
        NoControllerAddedBinding screenViews = DataBindingUtil.findBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        screenViews.primaryButton.performClick();
        StandInHub.idle();
        // Robolectric records the started activity instead of opening it; its component names the
        // screen opened.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ControllersListActivity.class.getName(), next.getComponent().getClassName());
    }
}
