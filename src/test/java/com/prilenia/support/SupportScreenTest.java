/*
 * Checks that sharing logs from SupportActivity hands the share chooser a content URI that other
 * apps may read. One log file is written to the app's external files directory and storage
 * permissions are granted before the screen is built, so the list should hold exactly one entry.
 * After select-all and the button click, the chooser's wrapped share intent is unpacked for its
 * stream URI and flags.
 */
package com.prilenia.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.support.activities.SupportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The support screen (the side menu's support entry): the app's log files listed, all ticked and
 * shared, go to the share chooser as one archive, a content URI that other apps are let read.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theSharedLogArchiveIsAContentUriOtherAppsAreLetRead() throws Exception {
        stand = SelectedHub.signIn("lou", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        // Written before the screen starts, so the list finds it when it loads; the text "started"
        // only makes the file non-empty.
        Files.write(new File(app.getExternalFilesDir(null), "app.log").toPath(), "started".getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        SupportActivity screen = Robolectric.buildActivity(SupportActivity.class, new Intent(app, SupportActivity.class)).setup().get();
        ListView files = screen.findViewById(R.id.listView);
        assertTrue("log file listed", Until.idle(() -> files.getAdapter().getCount() == 1));
        ((CheckBox) screen.findViewById(R.id.selectAllCheckBox)).setChecked(true);
        // Clicking deleteSelectedButton is what starts the share checked below.
        screen.findViewById(R.id.deleteSelectedButton).performClick();

        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda hand the started intent out. The chooser carries
        // the share intent in EXTRA_INTENT.
        assertTrue("share chooser", Until.idle(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null));
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        Uri archive = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", archive.getScheme());
        // Checked on the inner share intent, the one that carries the archive URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
