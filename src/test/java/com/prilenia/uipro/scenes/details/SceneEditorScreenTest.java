package com.prilenia.uipro.scenes.details;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The uipro scene editor (SceneEditorViewModel as the scene details screen gets it from the graph)
 * against the stand-in hub: a new scene with an action is saved to the hub; a taken name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneEditorScreenTest {
    private StandInHub stand;
    private SceneRepository scenes;
    private SceneEditorViewModel editor;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("gus", "Secret-7");
        scenes = DependencyProvider.instance.getAppComponent().getSceneProvider();
        SceneDetailsFragment screen = new SceneDetailsFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        editor = screen.getViewModelFactory().create(SceneEditorViewModel.class);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private List<HttpSceneData> hubScenes() throws Exception {
        return StandInHub.await(scenes.getSceneDataList().firstOrError()).values().get(0);
    }

    @Test
    public void aNewSceneWithAnActionIsSavedToTheHub() throws Exception {
        HttpSceneAction lightsOff = hubScenes().get(1).scene.groups.get(0);
        editor.setSceneData(null);
        editor.mergeAction(lightsOff);

        editor.renameScene("Goodnight");

        assertEquals(Boolean.TRUE, awaitValue(editor.getCloseView(), closed -> true));
        List<String> names = new ArrayList<>();
        for (HttpSceneData scene : hubScenes()) names.add(scene.scene.name);
        assertTrue(names.toString(), names.contains("Goodnight"));
    }

    @Test
    public void aNameTakenByAnotherSceneIsRefused() throws Exception {
        editor.setSceneData(hubScenes().get(0));

        editor.renameScene(hubScenes().get(1).scene.name);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui7_scene_name_not_unique),
                awaitValue(editor.errorDialog(), m -> true));
        assertEquals(2, hubScenes().size());
    }
}
