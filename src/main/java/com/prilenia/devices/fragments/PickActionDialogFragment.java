/*
 * Shows a modal list of choice items built from a scene shortcut, modes and scenes. When the
 * positive button is tapped, it passes the adapter's combined value to an
 * OnStringSelectedListener. The listener, shortcut, modes and scenes must be set before the view
 * is created, because initViews builds the adapter from them only once. These four values are
 * written to the instance state and read back in onCreate, so a recreated dialog can rebuild the
 * same adapter. Pausing dismisses the dialog without a selection.
 */
package com.prilenia.devices.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.devices.adapters.ScenePickActionAdapter;
import com.prilenia.callbacks.OnStringSelectedListener;
import com.prilenia.common.roomitems.ChoiceItem;
import com.lordemex.android.R;

import java.util.ArrayList;

public class PickActionDialogFragment extends DialogFragment {

    private OnStringSelectedListener listener;
    private ScenePickActionAdapter adapter;
    private RecyclerView recyclerView;
    private ArrayList<ChoiceItem> modes;
    private ArrayList<ChoiceItem> scenes;
    private TextView titleView;
    private TextView positiveButton;
    private TextView negativeButton;
    private String sceneShortcut;
    private int screenWidth;
    private int screenHeight;
    /**
     * Percentage of the screen given to the list's width and to its height.
     */
    private final int dialogSizePercent = 75;

    public PickActionDialogFragment() {
        // Empty constructor is required for DialogFragment
    }

    private void initScreenSize( Context context ) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * The value is whatever ScenePickActionAdapter.buildValue returns at the moment of the tap,
     * and the dialog closes right after reporting it.
     */
    private void onPositiveClick(View view) {
        listener.onSelected( adapter.buildValue() );
        dismissAllowingStateLoss();
    }

    private void onNegativeClick(View view) {
        dismissAllowingStateLoss();
    }

    private void hideView(TextView textView) {
        textView.setVisibility( View.GONE );
    }

    private void resizeDialog() {
        // Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives
        // 1080*75/100 = 810 wide and 1920*75/100 = 1440 high. Only the list's layout parameters
        // change, not the dialog window.
        recyclerView.getLayoutParams().height = (screenHeight * dialogSizePercent) / 100;
        recyclerView.getLayoutParams().width = (screenWidth * dialogSizePercent) / 100;
        recyclerView.invalidate();
    }

    protected void setListeners() {
        positiveButton.setOnClickListener( view -> onPositiveClick( view ));
        negativeButton.setOnClickListener( view -> onNegativeClick( view ));
    }

    public void setModes(ArrayList<ChoiceItem> modes) {
        this.modes = modes;
    }

    public void setScenes(ArrayList<ChoiceItem> scenes) {
        this.scenes = scenes;
    }

    protected void initViews(View view) {
        titleView = view.findViewById(R.id.tVPickActionTitle);
        recyclerView = view.findViewById(R.id.rVPickAction);
        positiveButton = view.findViewById(R.id.tVPickActionButtonPositive);
        negativeButton = view.findViewById(R.id.tVPickActionButtonNegative);
        hideView( titleView );

        recyclerView.setLayoutManager( new LinearLayoutManager(getActivity()));
        // Built from the fields as they stand when the view is created, so setter calls made after
        // this point do not reach the adapter.
        adapter = new ScenePickActionAdapter( sceneShortcut, modes, scenes);
        recyclerView.setAdapter( adapter );

        // The screen size has to be read before resizeDialog, which depends on it.
        initScreenSize( getContext() );
        resizeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the fragment is recreated from saved state; on a first creation the
        // values passed through the setters stay. The keys must match those written in
        // onSaveInstanceState.
        if ( savedInstanceState != null ) {
            sceneShortcut = savedInstanceState.getString("sceneShortcut");
            modes = (ArrayList<ChoiceItem>) savedInstanceState.getSerializable("keyValueComponentModes");
            scenes = (ArrayList<ChoiceItem>) savedInstanceState.getSerializable("keyValueComponentScenes");
            listener = (OnStringSelectedListener) savedInstanceState.getSerializable("pickActionListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog( getActivity(), R.style.DialogTheme );
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No title bar is requested, and the window is centered horizontally only.
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene_pick_action, container, false);
        initViews( view );
        setListeners();
        return view;
    }

    @Override
    public void onPause() {
        // The dialog is dismissed on every pause, so it does not survive the screen leaving the
        // foreground. Allowing state loss lets the dismissal go through even after state has been
        // saved.
        dismissAllowingStateLoss();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString("sceneShortcut",sceneShortcut);
        outState.putSerializable("keyValueComponentModes",modes);
        outState.putSerializable("keyValueComponentScenes",scenes);
        outState.putSerializable("pickActionListener",listener);
        super.onSaveInstanceState(outState);
    }

    public void setListener(OnStringSelectedListener listener) {
        this.listener = listener;
    }

    public void setSceneShortcut(String sceneShortcut) {
        this.sceneShortcut = sceneShortcut;
    }
}
