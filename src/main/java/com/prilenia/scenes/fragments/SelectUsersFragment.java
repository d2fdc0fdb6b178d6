/*
 * Lets the user toggle which users apply to the scene being edited and writes the order values of
 * the enabled users into the scene's usersId. The list comes from SceneEditor.getUsers and is
 * changed in place by row taps. Done and Back both save and then finish with RESULT_OK.
 * initAdapter and setupItemClickListener are protected hooks a subclass may override.
 */
package com.prilenia.scenes.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scenes.adapters.UserAdapter;
import com.prilenia.scene.model.OrderedItem;
import com.lordemex.android.R;

import java.util.List;

public class SelectUsersFragment extends Fragment {

    protected ListView usersListView;
    protected UserAdapter userAdapter;
    /**
     * The same objects the adapter shows and the taps toggle; saveUsers reads their enabled flags
     * from here.
     */
    protected List<OrderedItem> users;


    View.OnClickListener doneClickListener = view -> {
        saveUsers();
        finishWithResult();
    };

    View.OnClickListener backClickListener = view -> onBackClicked(view);

    /**
     * If the fragment has no activity, nothing is set or finished.
     */
    private void finishWithResult() {
        Intent returnIntent = new Intent();
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
            if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
                getActivity().overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
            }
        }
    }

    private void initViews(View view) {

        View backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(backClickListener);

        Button doneButton = view.findViewById(R.id.doneButton);
        doneButton.setOnClickListener(doneClickListener);

        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getActivity().getString(R.string.ui7_account_ucase_users));

        // The list uses the modesListView id because this screen inflates the same step-three
        // layout as the house-mode picker.
        usersListView = view.findViewById(R.id.modesListView);

        users = SceneEditor.getInstance().getUsers();

        initAdapter();

        usersListView.setAdapter(userAdapter);

        setupItemClickListener();
    }

    private void onBackClicked(View view) {
        // save users states
        saveUsers();
        finishWithResult();
    }

    /**
     * The position indexes users directly, so the adapter must present the items in list order.
     */
    private void onUserItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // toggle item selection
        OrderedItem item = users.get(position);
        item.setEnabled(!item.isEnabled());
    }

    /**
     * Example: orders 4, 7 and 9 with 7 disabled give "4,9"; with none enabled the result is "". A
     * comma goes before every entry except the first, because the builder is empty until then.
     */
    private void saveUsers() {
        // comma-separated ids of the enabled users
        StringBuilder builder = new StringBuilder();
        for (OrderedItem item : users) {
            if (item.isEnabled()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.getOrder());
            }
        }

        SceneEditor.getInstance().getScene().usersId = builder.toString();
    }

    protected void initAdapter() {
        userAdapter = new UserAdapter(getActivity(), users);
    }

    /**
     * Called after the adapter is set.
     */
    protected void setupItemClickListener() {
        usersListView.setOnItemClickListener((AdapterView.OnItemClickListener) (adapterView, v, pos, id) -> {
            onUserItemClick(adapterView, v, pos, id);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_scene_select_step_three, container, false);
        initViews(rootView);
        return rootView;
    }
}
