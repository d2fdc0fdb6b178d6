package com.prilenia.ui8.register.freemium.connecthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The freemium "connect your hub" picker: the hardware kinds are listed and the one tapped starts adding a hub of that kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class HubTypesActivityTest {

    @Test
    public void aTappedHubKindStartsAddingThatHub() throws Exception {
        HubTypesActivity screen = Robolectric.buildActivity(HubTypesActivity.class,
                HubTypesActivity.newIntent(HomeAutomationApplication.instance, false)).setup().get();
        RecyclerView list = screen.findViewById(R.id.hubTypeRV);
        assertTrue(Until.idle(() -> list.getChildCount() == 4));

        list.getChildAt(2).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddControllerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getString(R.string.ui8_ezlo_hardware), next.getStringExtra("HUB_TYPE_KEY"));
    }
}
