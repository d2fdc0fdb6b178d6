/*
 * Hosts the room-picking fragment in a single-frame layout and turns its pick into this activity's
 * result. The current room id comes in as the "SELECTED_ROOM_ID_INTENT_EXTRA" extra and is passed
 * on to the fragment. When the fragment reports a pick, the room goes back under
 * "SELECTED_ROOM_INTENT_EXTRA" and the activity finishes.
 */
package com.prilenia.ui8.rooms;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.rooms.select.SelectRoomFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

public class SelectRoomActivity extends BaseActivity implements SelectRoomFragment.OnRoomSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_rooms);
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
        // A missing extra gives null here, and the fragment then falls back to the no-room id "0".
        replaceFragment(SelectRoomFragment.newInstance(getIntent().getStringExtra("SELECTED_ROOM_ID_INTENT_EXTRA")), "ROOMS_FRAGMENT_TAG");
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        // The activity has no presenter of its own; the fragment builds the one that drives the
        // screen.
        return null;
    }

    @Override
    public void onRoomSelected(Room room) {
        // Both branches report RESULT_OK, so a caller can only tell the "no room" header from a
        // real pick by whether the room extra is present.
        if (room != null) {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_ROOM_INTENT_EXTRA", room);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
