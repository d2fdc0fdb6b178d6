package com.prilenia.scenes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.actionbuilder.SceneActionEditor;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.devicegroups.DeviceListAdapter;
import com.prilenia.dropdown.ComponentRecyclerAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The devices chosen for one scene action, grouped by type, each with its controls so that the
 * action of every device can be set. Reads its parameters from the activity's intent.
 */
public class SceneActionsFragment extends Fragment {

    private final ComponentRecyclerAdapter adapter = new ComponentRecyclerAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every return, so actions changed on a device screen show up.
        loadDevices();
    }

    private void loadDevices() {
        Intent intent = requireActivity().getIntent();
        Set<String> selectedIds = new HashSet<>();
        String idList = intent.getStringExtra("SelectedDevices");
        if (idList != null) {
            for (String id : idList.split(",")) {
                if (!id.isEmpty()) {
                    selectedIds.add(id);
                }
            }
        }
        int delay = intent.getIntExtra("DelayParam", 0);

        SceneActionEditor editor = new SceneActionEditor(requireContext());
        editor.setSelectedIds(selectedIds);
        editor.setAction(SceneEditor.getInstance().findAction(delay));
        editor.reload();

        DeviceListAdapter rows = new DeviceListAdapter(requireContext(), editor);
        rows.rebuild();
        adapter.submitList(rows.getItems());
    }
}
