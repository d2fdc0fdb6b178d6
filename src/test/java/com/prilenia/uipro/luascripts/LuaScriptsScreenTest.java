package com.prilenia.uipro.luascripts;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;
import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptActivity;
import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Lua scripts (uipro: the add/edit script screen's and the scripts list's view models from the graph)
 * against the stand-in hub: a script added shows in the list, an edit is kept; a script without code
 * is not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaScriptsScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("kim", "Secret-11");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private AddLuaScriptViewModel editor() {
        AddLuaScriptActivity screen = new AddLuaScriptActivity();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        return screen.getViewModelFactory().create(AddLuaScriptViewModel.class);
    }

    private List<LuaScriptItemViewData> listed(int count) throws Exception {
        LuaScriptsListFragment screen = new LuaScriptsListFragment();
        DependencyProvider.instance.getAppComponent().injectLuaScripts(screen);
        LuaScriptsViewModel list = screen.getViewModelFactory().create(LuaScriptsViewModel.class);
        list.loadScripts();
        return awaitValue(list.getScripts(), s -> s.size() == count);
    }

    @Test
    public void anAddedScriptIsListedAndItsEditKept() throws Exception {
        AddLuaScriptViewModel add = editor();
        add.getScriptName().setValue("Porch light");
        add.getScriptCode().setValue("print('on')");
        add.validateAndSave();
        assertEquals(Boolean.TRUE, awaitValue(add.isBackPressed(), b -> b));

        LuaScriptItemViewData script = listed(1).get(0);
        assertEquals("Porch light", script.getName());

        AddLuaScriptViewModel edit = editor();
        edit.loadScript(script.getId());
        awaitValue(edit.getScriptCode(), code -> code.equals("print('on')"));
        edit.getScriptName().setValue("Porch lights");
        edit.validateAndSave();
        assertEquals(Boolean.TRUE, awaitValue(edit.isBackPressed(), b -> b));
        assertEquals("Porch lights", listed(1).get(0).getName());
    }

    @Test
    public void aScriptWithoutCodeIsNotSaved() throws Exception {
        AddLuaScriptViewModel add = editor();
        add.getScriptName().setValue("Empty");

        add.validateAndSave();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui8_empty_code_warning), add.error().getValue());
        assertEquals(0, listed(0).size());
    }
}
