/*
 * A non-cancelable dialog fragment asking the user to accept or refuse secure mode. The argument
 * string under "RemoteFriendlyPlugins" decides whether a plugins button appears and is what that
 * button shows as a toast. Accept and refuse both dismiss the dialog and start a SecureModeSetter
 * with true or false; refuse also calls the listener given through setRemotePluginsListener.
 */
package com.prilenia.base.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.prilenia.fragments.SimpleActionListener;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.domain.controller.SecureModeSetter;

public class SecurityDialogFragment extends DialogFragment {

    private String remotePlugins;

    private SimpleActionListener remotePluginsListener;

    private void initButtons (View view){
        Button b = view.findViewById(R.id.pluginsButton);
        // An empty plugin string hides the button; the arguments must hold a string under that
        // key, since its length is read here.
        b.setVisibility((remotePlugins.length() > 0) ? View.VISIBLE: View.GONE);
        b.setOnClickListener(this::onPluginsClicked);

        b = view.findViewById(R.id.acceptButton);
        b.setOnClickListener(this::onAcceptClicked);

        b = view.findViewById(R.id.refuseButton);
        b.setOnClickListener(this::onRefuseClicked);
    }

    private void onPluginsClicked (View view){
        Logger.toaster.show(remotePlugins);
    }

    private void onAcceptClicked (View view){
        dismiss();
        // Errors are turned into false and subscribe takes no consumer, so the outcome of the
        // change is not used.
        new SecureModeSetter(true).execute()
                .map(success -> true)
                .onErrorReturn(error ->  false)
                .subscribe();
    }

    private void onRefuseClicked (View view){
        dismiss();
        new SecureModeSetter(false).execute()
                .map(success -> true)
                .onErrorReturn(error ->  false)
                .subscribe();
        // Requires setRemotePluginsListener to have been called before the user taps refuse.
        remotePluginsListener.onAction();
    }

    @Override
    public View onCreateView (LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_dialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        remotePlugins = getArguments().getString("RemoteFriendlyPlugins");
        initButtons(view);
        return view;
    }

    public void setRemotePluginsListener(SimpleActionListener listener){
        remotePluginsListener = listener;
    }
}
