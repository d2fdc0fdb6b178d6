package com.prilenia.ui8.scenes.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenia.RecordingView;
import com.prilenia.StandInHub;
import com.prilenia.core.viewmodel.DiffCallbackBase.DiffResultHolder;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/** The ui8 scenes list (ScenesListPresenter with the app's graph) against the stand-in hub: list, run, delete. */
@RunWith(RobolectricTestRunner.class)
public class ScenesScreenTest {
    private StandInHub stand;
    private RecordingView view;
    private ScenesListPresenter presenter;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("erin", "Secret-5");
        view = new RecordingView();
        presenter = new ScenesListPresenter(view.as(ScenesView.class));
        presenter.onStart2();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private List<HttpSceneData> shownScenes() throws Exception {
        DiffResultHolder<SceneListEntry> shown = (DiffResultHolder<SceneListEntry>) view.await("updateScenes")[1];
        List<HttpSceneData> scenes = new ArrayList<>();
        for (SceneListEntry entry : shown.items) if (entry.getType() == SceneListEntryType.SCENE) scenes.add((HttpSceneData) entry.getValue());
        return scenes;
    }

    @Test
    public void theHubsScenesAreListedRunAndDeleted() throws Exception {
        List<HttpSceneData> scenes = shownScenes();
        assertEquals(2, scenes.size());
        assertEquals("All lights off", scenes.get(0).scene.name);
        assertEquals("All lights on", scenes.get(1).scene.name);

        presenter.onSceneRunRequested(scenes.get(1));
        for (int i = 0; i < 100 && !"true".equals(stand.server.itemValue(stand.hub, "Living Room Light", "switch")); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        assertEquals("true", stand.server.itemValue(stand.hub, "Living Room Light", "switch"));

        presenter.onSceneDeleteRequested(scenes.get(0).scene.id);
        ((Action0) view.last("requestDeleteConfirmation")[1]).call();
        for (int i = 0; i < 20 && scenes.size() != 1; i++) {
            view.calls.clear();
            presenter.onStart2();
            scenes = shownScenes();
        }
        assertEquals(1, scenes.size());
        assertEquals("All lights on", scenes.get(0).scene.name);
    }
}
