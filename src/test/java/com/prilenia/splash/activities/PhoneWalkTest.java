package com.prilenia.splash.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.ui8.login.LoginActivity;
import com.prilenia.ui8.privacy.settings.PrivacySettingsPopupActivity;
import com.prilenia.ui8.scenes.list.ScenesActivity;
import com.prilenia.uipro.dashboard.DashboardActivity;
import com.prilenia.uipro.moremenu.NavigationMoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;

/**
 * A person's first steps on a phone of 360 by 740 dp, by touch, with real text measuring (native
 * graphics): the sign-in screen, the privacy prompt, the dashboard after the hub connects, and the
 * bottom bar's tabs. On each screen every shown control that does something and every shown text
 * must have a size, lie on the screen (scrolled to, where it scrolls) and take a touch at some point
 * of it, not covered by another view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    private StandInHub stand;
    private final List<Activity> opened = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (Activity activity : opened) activity.finish();
        StandInHub.idle();
        if (stand != null) stand.stop();
    }

    @Test
    public void aNewUserSignsInAndVisitsEachTab() throws Exception {
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .getProviderInfo(new ComponentName(RuntimeEnvironment.getApplication(), FirebaseInitProvider.class), 0));
        stand = new StandInHub();
        stand.server.createAccount("walker", "walker@example.com", "Secret-7");
        stand.server.addController("walker");
        open(SplashActivity.class, null);

        // the sign-in screen: both fields typed into after a tap, then Log in tapped
        Activity login = open(LoginActivity.class, next(LoginActivity.class));
        View form = content(login);
        assertTrue("sign-in fields", Until.idle(() -> ViewTree.all(form, EditText.class).size() >= 2));
        usable(login);
        tap(shownText(form, login.getString(R.string.account_login_forgot_password)));
        Dialog forgot = ShadowDialog.getLatestDialog();
        usable("forgot password", forgot.getWindow().getDecorView());
        forgot.dismiss();
        List<EditText> fields = ViewTree.all(form, EditText.class);
        tap(fields.get(0));
        fields.get(0).setText("walker");
        tap(fields.get(1));
        fields.get(1).setText("Secret-7");
        tap(shownText(form, login.getString(R.string.account_login_submit)));

        // the privacy prompt: each step's boxes ticked and its Continue or Save tapped
        Intent promptIntent = next(PrivacySettingsPopupActivity.class);
        Activity prompt = open(PrivacySettingsPopupActivity.class, promptIntent);
        for (int step = 0; step < 6 && !prompt.isFinishing(); step++) {
            assertTrue(Until.idle(() -> prompt.isFinishing() || action(prompt) != null));
            if (prompt.isFinishing()) break;
            usable(prompt);
            for (CheckBox box : ViewTree.all(content(prompt), CheckBox.class)) if (box.isShown() && !box.isChecked()) tap(box);
            View action = action(prompt);
            assertTrue(Until.idle(() -> action.isEnabled() || prompt.isFinishing()));
            tap(action);
            Until.idle(() -> prompt.isFinishing() || action(prompt) != action);
        }
        assertTrue("the prompt closes", prompt.isFinishing());
        shadowOf(login).receiveResult(promptIntent, shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());

        // the start screen again, which connects the hub and opens the dashboard
        open(SplashActivity.class, next(SplashActivity.class));
        Activity dashboard = open(DashboardActivity.class, next(DashboardActivity.class));
        ViewGroup sections = dashboard.findViewById(R.id.sectionsView);
        assertTrue("dashboard sections", Until.idle(() -> sections.getChildCount() > 0));
        usable(dashboard);
        String addElements = dashboard.getString(R.string.dashboard_add_elements);
        tap(ViewTree.find(content(dashboard), v -> addElements.equals(String.valueOf(v.getContentDescription()))));
        Dialog add = ShadowDialog.getLatestDialog();
        usable("add elements", add.getWindow().getDecorView());
        add.dismiss();

        // the bottom bar's tabs, each opening its screen
        Object[][] tabs = {{R.id.devicesId, DevicesActivity.class}, {R.id.scenesId, ScenesActivity.class}, {R.id.moreId, NavigationMoreActivity.class}};
        for (Object[] tab : tabs) {
            tap(dashboard.findViewById((Integer) tab[0]));
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) tab[1];
            usable(open(screen, next(screen)));
        }
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        opened.add(activity);
        for (int i = 0; i < 20; i++) {
            StandInHub.idle();
            Thread.sleep(25);
        }
        return activity;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The next screen started, which must be the expected one. */
    private static Intent next(Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        Until.idle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && expected.getName().equals(next[0].getComponent().getClassName()));
        assertNotNull("started " + expected.getSimpleName(), next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static View shownText(View root, String text) {
        return ViewTree.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The shown Continue or Save button of the prompt's current step. */
    private static View action(Activity prompt) {
        String go = prompt.getString(R.string.account_continue), save = prompt.getString(R.string.account_save);
        return ViewTree.find(content(prompt), v -> v instanceof Button
                && (go.contentEquals(((Button) v).getText()) || save.contentEquals(((Button) v).getText())));
    }

    /** Every shown text and every shown control that does something has a size, lies on the screen and takes a touch. */
    private static void usable(Activity activity) {
        usable(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    /** The same for a dialog in front of its screen. */
    private static void usable(String screen, View root) {
        List<String> faults = new ArrayList<>();
        List<View> texts = new ArrayList<>();
        for (View view : ViewTree.all(root, View.class)) {
            boolean control = view.isEnabled() && (view instanceof EditText || view instanceof CheckBox
                    || shadowOf(view).getOnClickListener() != null);
            boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
            if (!view.isShown() || !(control || text)) continue;
            String fault = placeFault(view);
            if (fault == null && control && !touched(view)) fault = "takes no touch (covered)";
            if (fault == null && text) fault = overlap(view, texts);
            if (fault != null) faults.add(name(view) + ": " + fault);
            if (text) texts.add(view);
        }
        if (!faults.isEmpty()) fail(screen + ": " + String.join("; ", faults));
    }

    /** Scrolled into view as a person would; null when the view has a size and lies on the screen. */
    private static String placeFault(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return "0 px";
        float density = view.getResources().getDisplayMetrics().density;
        if (view.getWidth() < 16 * density || view.getHeight() < 16 * density) return "too small to tap or read: " + view.getWidth() + "x" + view.getHeight() + " px";
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StandInHub.idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() + 1 || at[1] + view.getHeight() > root.getHeight() + 1) {
            return "off the screen at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || visible.width() * 2 < view.getWidth() || visible.height() * 2 < view.getHeight()) return "cut off by its parent";
        return null;
    }

    /** A text that lies over most of an earlier one, so that neither can be read. */
    private static String overlap(View view, List<View> texts) {
        Rect mine = new Rect();
        view.getGlobalVisibleRect(mine);
        for (View other : texts) {
            Rect theirs = new Rect();
            if (!other.getGlobalVisibleRect(theirs) || !theirs.intersect(mine)) continue;
            if ((long) theirs.width() * theirs.height() * 2 > Math.min((long) mine.width() * mine.height(), (long) other.getWidth() * other.getHeight())) {
                return "lies over " + name(other);
            }
        }
        return null;
    }

    /** Presses and releases at the view's centre (at another point of it when a child takes the centre). */
    private static void tap(View view) {
        assertNotNull("a control to tap", view);
        String fault = placeFault(view);
        if (fault != null) fail(name(view) + ": " + fault);
        List<View> clicked = new ArrayList<>();
        View.OnClickListener record = clicked::add;
        ShadowView.addGlobalPerformClickListener(record);
        try {
            for (float[] point : points()) {
                if (touch(view, point, MotionEvent.ACTION_UP) && (clicked.contains(view) || view instanceof EditText)) return;
            }
        } finally {
            ShadowView.removeGlobalPerformClickListener(record);
        }
        fail(name(view) + " takes no tap");
    }

    /** A press that is cancelled: does the view get it at some point of it? */
    private static boolean touched(View view) {
        for (float[] point : points()) if (touch(view, point, MotionEvent.ACTION_CANCEL)) return true;
        return false;
    }

    private static float[][] points() {
        return new float[][]{{0.5f, 0.5f}, {0.2f, 0.5f}, {0.8f, 0.5f}, {0.5f, 0.2f}, {0.5f, 0.8f}};
    }

    /** Sends a press and the given end through the view's window; true if the view's own touch handling saw the press. */
    private static boolean touch(View view, float[] point, int end) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * point[0], y = at[1] + view.getHeight() * point[1];
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(press);
        MotionEvent seen = shadowOf(view).getLastTouchEvent();
        boolean reached = seen != null && seen.getDownTime() == down;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, end, x, y, 0));
        StandInHub.idle();
        return reached;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        try {
            if (view.getId() != View.NO_ID) name += " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
            // an id that no resource names
        }
        if (view.getTag() instanceof String) name += " [" + view.getTag() + "]";
        if (view instanceof TextView) name += " \"" + ((TextView) view).getText() + "\"";
        return view.getParent() instanceof View && view.getId() == View.NO_ID ? name + " in " + name((View) view.getParent()) : name;
    }
}
