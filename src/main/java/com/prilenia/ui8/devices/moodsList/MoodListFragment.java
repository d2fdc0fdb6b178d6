/*
 * Screen listing a device's moods. createViewModel reads the title and device id from the
 * arguments and builds a MoodListPresenter with this fragment as its MoodListDataView.
 * onCreateView inflates the layout with the bindings and presenter. showMoods cancels any pending
 * list update and starts a new one on the diffing adapter on the UI thread.
 */
package com.prilenia.ui8.devices.moodsList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentMoodListUi8Binding;
import com.lordemex.android.R;

import java.util.List;

import rx.Subscription;

public class MoodListFragment extends BaseScreenFragment<MoodListView> implements MoodListDataView {
    private final MoodListBindings bindings = new MoodListBindings();
    private Subscription subscription;

    public static MoodListFragment newInstance(String title, String deviceId) {
        Bundle args = new Bundle();
        MoodListFragment fragment = new MoodListFragment();
        args.putString("DEVICE_NAME", title);
        args.putString("DEVICE_ID", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MoodListView createViewModel() {
        // If the arguments lack DEVICE_ID, the title stays unchanged and the presenter gets a null
        // device id.
        String deviceId = null;
        if (getArguments() != null && getArguments().containsKey("DEVICE_ID")) {
            setTitle(getArguments().getString("DEVICE_NAME"));
            deviceId = getArguments().getString("DEVICE_ID");
        }
        return new MoodListPresenter(this, deviceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMoodListUi8Binding binding =
                (FragmentMoodListUi8Binding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_mood_list_ui8, container, 31, bindings);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(inflater.getContext(),
                DividerItemDecoration.VERTICAL));
        // The presenter becomes the layout's view model, so row clicks can reach it as the rows'
        // ItemSelectionListener.
        binding.setViewModel(getPresenter());
        return binding.getRoot();
    }

    @Override
    public void showMoods(List<MoodItemViewModel> moods) {
        // Cancels the previous update so an older list cannot finish after a newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // When the fragment has no activity, the new list is dropped.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    applyMoods(moods, MoodListFragment.this);
                }
            });
    }

    private void applyMoods(List moods, MoodListFragment fragment) {
        // Keeps the returned subscription so the next showMoods call can cancel it.
        subscription = AdapterUtils.updateListWithProgress(bindings.adapter, moods, fragment);
    }
}
