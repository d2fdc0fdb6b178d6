/*
 * Dialog telling the user that a permission was denied, with its text passed in through the
 * newInstance arguments. Button clicks go through the presenter back to this fragment. The
 * fragment forwards them to a PermissionDeniedListener found from its parent or context when it
 * attaches. Settings calls onOpenSettings, while dismiss closes the dialog and then calls
 * onRationaleRequested. The message reaches the layout through the observable field in
 * PermissionDeniedViewModel.
 */
package com.prilenia.ui8.addcontroller.qr.permission;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentPermissionsDeniedBinding;
import com.lordemex.android.R;

public class PermissionDeniedFragment extends BaseScreenFragment<PermissionDeniedPresenter> implements PermissionDeniedView {
    private final PermissionDeniedViewModel viewModel = new PermissionDeniedViewModel();
    private PermissionDeniedListener listener;

    public static PermissionDeniedFragment newInstance(String permissionMsgToRequest){
        final Bundle bundle = new Bundle();
        bundle.putString("permission_msg", permissionMsgToRequest);
        PermissionDeniedFragment permissionDeniedFragment =  new PermissionDeniedFragment();
        permissionDeniedFragment.setArguments(bundle);
        return permissionDeniedFragment;
    }

    @Override
    protected PermissionDeniedPresenter createViewModel() {
        // Without the permission_msg argument, or with a null value, no presenter is created and
        // null is returned.
        if(getArguments() != null && getArguments().containsKey("permission_msg")){
            String message = getArguments().getString("permission_msg");
            if(message!=null)
                return new PermissionDeniedFragmentPresenter(this, message);
        }
        return null;
    }

    @Override
    public void openSettings() {
        if(listener!=null)
            listener.onOpenSettings();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context!=null) {
            // If no listener is found, the settings and dismiss clicks only affect the dialog
            // itself.
            listener = FragmentUtils.findParentOrContext(this, PermissionDeniedListener.class, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout gets two bound objects: the view model through inflateBinding, and the
        // presenter through setViewModel.
        FragmentPermissionsDeniedBinding binding = (FragmentPermissionsDeniedBinding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_permissions_denied, container, 31, viewModel);
        binding.setViewModel(getPresenter());
        return binding.getRoot();
    }

    @Override
    public void setMessage(String message) {
        viewModel.permissionMessage.set(message);
    }

    @Override
    public void dismissDialog() {
        // The dialog is dismissed before the listener is told, so the rationale appears after the
        // dialog has closed.
        dismiss();
        if(listener!=null)
            listener.onRationaleRequested();
    }
}
