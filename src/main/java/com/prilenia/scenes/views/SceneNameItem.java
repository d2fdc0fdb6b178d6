/*
 * Edits the scene name held by the shared SceneEditor instance. loadName fills the field with the
 * editor's pending name, or with the scene's stored name when the pending one is null or empty. It
 * then attaches a watcher that copies every change back into the editor, trimmed. loadName must
 * run after inflation, because the field is looked up in onFinishInflate.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prilenia.actionbuilder.SceneEditor;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;

public class SceneNameItem extends LinearLayout {

    private EditText        nameEditText;

    public SceneNameItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        nameEditText = findViewById(R.id.nameSceneEditText);
    }

    public void loadName() {
        SceneEditor sceneEditor = SceneEditor.getInstance();
        if(sceneEditor.getSceneName()!=null && sceneEditor.getSceneName().length()>0)
            nameEditText.setText(sceneEditor.getSceneName());
        else {
            Scene scene = sceneEditor.getScene();
            nameEditText.setText(scene.name);
        }
        // The watcher is attached after setText, so filling the field doesn't write the name back.
        nameEditText.addTextChangedListener(nameWatcher);
    }

    /**
     * Every change writes the whole field. Example: typing " Night " stores "Night", and clearing
     * the field stores an empty name.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SceneEditor sceneEditor = SceneEditor.getInstance();
            sceneEditor.setSceneName(s.toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
