package com.prilenia.uipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The steps the uipro flows' screen tests take: open a screen, find a shown word, follow to the next screen. */
public final class ScreenSteps {

    private ScreenSteps() {
    }

    /** The screen opened with the intent its caller built. */
    public static <T extends Activity> T open(Class<T> kind, Intent intent) {
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    /** The shown view with this text on the screen, or null. */
    public static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static View shown(Activity screen, int word) {
        return shown(screen, screen.getString(word));
    }

    /** The next screen of this kind that any screen starts, waited for (screens started before it are passed over). */
    public static Intent started(Class<?> kind) throws Exception {
        Intent[] found = new Intent[1];
        assertTrue(Until.idle(() -> {
            for (Intent i; found[0] == null && (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (kind.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The next screen the given one starts, waited for. */
    public static Intent next(Activity screen, Class<?> kind) throws Exception {
        assertTrue(Until.idle(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
