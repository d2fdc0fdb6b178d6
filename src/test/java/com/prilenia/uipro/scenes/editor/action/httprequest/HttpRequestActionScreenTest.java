package com.prilenia.uipro.scenes.editor.action.httprequest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.databinding.HttpRequestActionBinding;
import com.prilenia.databinding.SceneHttpRequestActionBinding;
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData;
import com.prilenia.uipro.scenes.editor.SceneEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The scene's HTTP request action editor (SceneEditorActivity, as the scene's screen opens it for an
 * HTTP request action): a header removed in edit mode leaves the others listed. The screen is tall
 * enough to show the header rows without scrolling. A method picked on its screen comes back to the
 * request with the system back button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HttpRequestActionScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The header row that shows this key, or null. */
    private static View row(RecyclerView headers, String key) {
        View shown = ViewTree.find(headers, v -> v instanceof TextView && key.contentEquals(((TextView) v).getText()));
        if (shown == null) return null;
        while (shown.getParent() != headers) shown = (View) shown.getParent();
        return shown;
    }

    @Test
    public void aHeaderRemovedFromARequestWithSeveralLeavesTheOthersListed() throws Exception {
        stand = SelectedHub.signIn("hal", "Secret-7");
        // a request with two headers, opened as the scene's screen opens its HTTP request action
        HttpRequestActionData request = new HttpRequestActionData("http://example.com/lights", "false", "GET", null, null,
                new ArrayList<>(Arrays.asList(new RequestHeaderItem("Accept", "text/plain"), new RequestHeaderItem("X-Room", "Kitchen"))),
                new HttpSceneAction(0, new ArrayList<>()));
        SceneEditorActivity editor = Robolectric.buildActivity(SceneEditorActivity.class,
                SceneEditorActivity.createHttpRequestActionIntent(RuntimeEnvironment.getApplication(), request)).setup().get();
        assertTrue("the headers listed", Until.idle(() -> editor.findViewById(R.id.headersRV) != null
                && row(editor.findViewById(R.id.headersRV), "X-Room") != null));
        RecyclerView headers = editor.findViewById(R.id.headersRV);
        SceneHttpRequestActionBinding screen = DataBindingUtil.findBinding(headers);

        // Edit, then the delete button of the Accept header
        screen.footerText.performClick();
        ((HttpRequestActionBinding) DataBindingUtil.getBinding(row(headers, "Accept"))).deleteButton.performClick();

        assertTrue("the removed header gone", Until.idle(() -> row(headers, "Accept") == null));
        assertNotNull("the other header still listed", row(headers, "X-Room"));
    }

    @Test
    public void aMethodPickedThenBackIsTheRequestsMethod() throws Exception {
        stand = SelectedHub.signIn("hal", "Secret-7");
        HttpRequestActionData request = new HttpRequestActionData("http://example.com/lights", "false", null, null, null,
                new ArrayList<>(), new HttpSceneAction(0, new ArrayList<>()));
        SceneEditorActivity editor = Robolectric.buildActivity(SceneEditorActivity.class,
                SceneEditorActivity.createHttpRequestActionIntent(RuntimeEnvironment.getApplication(), request)).setup().get();
        String post = editor.getString(R.string.ui8_scene_post);
        assertTrue(Until.idle(() -> editor.findViewById(R.id.headersRV) != null));

        // the method row's arrow, POST, then the system back button
        ((SceneHttpRequestActionBinding) DataBindingUtil.findBinding(editor.findViewById(R.id.headersRV))).deleteIcon.performClick();
        assertTrue("the methods listed", Until.idle(() -> editor.findViewById(R.id.postRB) != null));
        ((RadioButton) editor.findViewById(R.id.postRB)).performClick();
        editor.onBackPressed();

        assertTrue("the request shows POST", Until.idle(() -> editor.findViewById(R.id.postRB) == null && editor.findViewById(R.id.headersRV) != null
                && post.contentEquals(((SceneHttpRequestActionBinding) DataBindingUtil.findBinding(editor.findViewById(R.id.headersRV))).nameLabel.getText())));
    }
}
