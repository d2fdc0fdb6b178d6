package com.prilenia.uipro.luascripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.scenes.list.ScenesActivity;
import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptActivity;
import com.lordemex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/**
 * Lua scripts, opened as the side menu opens the list: the add button opens the script editor, a
 * script typed there and saved is kept by the stand-in hub and listed; its row's play button runs
 * it on the hub and keeps it, its trash button deletes it there and drops the row, but not while
 * a hub scene runs it; a script without code is not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaScriptsScreenTest {
    private StandInHub stand;
    private ActivityController<LuaScriptsListActivity> list;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("kim", "Secret-11");
        list = Robolectric.buildActivity(LuaScriptsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuaScriptsListActivity.class)).setup();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The editor opened with the intent the list's add button starts. */
    private AddLuaScriptActivity openEditor() {
        list.get().findViewById(R.id.addButton).performClick();
        StandInHub.idle();
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddLuaScriptActivity.class.getName(), started.getComponent().getClassName());
        AddLuaScriptActivity editor = Robolectric.buildActivity(AddLuaScriptActivity.class, started).setup().get();
        StandInHub.idle();
        return editor;
    }

    private void save(AddLuaScriptActivity editor, String name, String code) {
        ((EditText) editor.findViewById(R.id.luaScriptNameEdit)).setText(name);
        ((EditText) editor.findViewById(R.id.luaScriptCodeEdit)).setText(code);
        editor.findViewById(R.id.luaScriptSaveButton).performClick();
    }

    private View listed(String name) {
        return ViewTree.find(list.get().findViewById(R.id.recyclerView),
                v -> v instanceof TextView && name.contentEquals(((TextView) v).getText()));
    }

    /** The row's button n (1 play, 2 edit, 3 trash) of a listed script. */
    private void tapRow(String name, int button) {
        ((ViewGroup) listed(name).getParent()).getChildAt(button).performClick();
    }

    @Test
    public void anAddedScriptIsListedRunAndDeleted() throws Exception {
        AddLuaScriptActivity editor = openEditor();
        save(editor, "Porch light", "print('on')");
        assertTrue(Until.idle(editor::isFinishing));

        list.pause().resume();
        assertTrue(Until.idle(() -> listed("Porch light") != null));

        tapRow("Porch light", 1);
        assertTrue(Until.idle(() -> stand.server.eventsOf(stand.hub).contains("Script Porch light run")));
        assertEquals(List.of("Porch light"), stand.server.scriptNames(stand.hub));
        assertTrue(listed("Porch light") != null);

        tapRow("Porch light", 3);
        assertTrue(Until.idle(() -> listed("Porch light") == null));
        assertEquals(List.of(), stand.server.scriptNames(stand.hub));
    }

    @Test
    public void aScriptThatAHubSceneRunsIsNotDeleted() throws Exception {
        AddLuaScriptActivity editor = openEditor();
        save(editor, "Porch light", "print('on')");
        assertTrue(Until.idle(editor::isFinishing));
        stand.server.addScriptScene(stand.hub, "Dusk", "Porch light");
        // the person comes from the scenes screen (or the dashboard's scenes), which lists the hub's scenes
        View scenes = Robolectric.buildActivity(ScenesActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(Until.idle(() -> ViewTree.find(scenes, v -> v instanceof TextView && "All lights on".contentEquals(((TextView) v).getText())) != null));

        list.pause().resume();
        assertTrue(Until.idle(() -> listed("Porch light") != null));
        tapRow("Porch light", 3);
        String warning = list.get().getString(R.string.ui8_script_exists_in_scene_warning);
        assertTrue(Until.idle(() -> warning.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("Porch light"), stand.server.scriptNames(stand.hub));
        assertTrue(listed("Porch light") != null);
    }

    @Test
    public void aScriptWithoutCodeIsNotSaved() throws Exception {
        AddLuaScriptActivity editor = openEditor();
        save(editor, "Empty", "");

        String warning = editor.getString(R.string.ui8_empty_code_warning);
        assertTrue(Until.idle(() -> warning.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!editor.isFinishing());
    }
}
