/*
 * Registration fragment that binds the presenter into its layout, gives three social buttons
 * pressed and normal rounded backgrounds, and opens activities when the presenter asks. Results
 * return through onActivityResult, routed by request code: 1 is the web login started by
 * openLinkedInLogin, 2 is any intent passed to startIntentForResult, and every other code goes to
 * the presenter's general handler.
 */
package com.prilenia.ui8.register;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lordemex.android.R;
import com.prilenia.common.base.BaseContracts;
import com.prilenia.common.base.BaseFragment;
import com.prilenia.databinding.SocialMediaRegisterBinding;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.register.account.SetupAccountActivity;
import com.prilenia.ui8.register.social.linkedIn.LinkedinWebLoginActivity;
import com.lordemex.domain.useCases.onBoard.models.SocialMediaUser;

import java.util.Collection;

public class SocialMediaRegisterFragment extends BaseFragment implements SocialMediaRegisterContract.SocialMediaView {

    @Override
    protected BaseContracts.BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui8_m_register);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SocialMediaRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_media_register_ui8, container, false);
        binding.setPresenter((SocialMediaRegisterContract.SocialMediaPresenter) getPresenter());
        // Each call pairs two colours: the second argument is drawn while idle, the third while
        // pressed.
        applyButtonBackground(binding.linkedinButton, R.color.blue_linkedin, R.color.blue_linkedin_pressed);
        applyButtonBackground(binding.googleButton, R.color.red_google_plus, R.color.red_google_plus_pressed);
        applyButtonBackground(binding.facebookButton, R.color.blue_facebook, R.color.blue_facebook_pressed);
        return binding.getRoot();
    }

    private void applyButtonBackground(View view, int startingColor, int endingColor) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable picks the first matching entry in the order added, so the pressed
        // state must precede WILD_CARD, which matches every state; reversed, the pressed colour
        // would never show.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createRoundedBackground(endingColor));
        drawable.addState(StateSet.WILD_CARD, createRoundedBackground(startingColor));
        view.setBackground(drawable);
    }

    private Drawable createRoundedBackground(int color) {
        // mutate gives this drawable its own state, so setColor does not recolour other drawables
        // loaded from the same resource; without it the buttons could end up sharing one colour.
        // The cast requires the resource to inflate to a GradientDrawable.
        final Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.rounded_sides_shape);

        GradientDrawable gradientDrawable = (GradientDrawable)(background.mutate());

        gradientDrawable.setColor(ContextCompat.getColor(getContext(), color));

        return gradientDrawable;
    }

    @Override
    public void openLinkedInLogin() {
        Intent intent = new Intent(getActivity(), LinkedinWebLoginActivity.class);
        // Request code 1 is what onActivityResult matches to read the returned user.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
    }

    @Override
    public void showToast(@StringRes int text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openAccountSetup(NewUserData userData) {
        Intent intent = new Intent(getActivity(), SetupAccountActivity.class);
        // The extra key is the same one used to read the user back from the web login result.
        intent.putExtra("socialMediaUser", userData);
        startActivity(intent);
    }

    @Override
    public void startIntentForResult(Intent intent) {
        // Request code 2 sends the result to handleIntentResult whatever the result code.
        startActivityForResult(intent, 2);
    }

    @Override
    public void loginWithFacebook(Collection<String> permissions) {
        com.facebook.login.d.a().a(this, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            boolean isSuccess = resultCode == Activity.RESULT_OK;
            // A cancelled result or missing data is dropped without notifying the presenter.
            if (isSuccess && data != null) {
                SocialMediaUser user = data.getParcelableExtra("socialMediaUser");
                // A result without a socialMediaUser extra is likewise ignored.
                if(user != null){
                    ((SocialMediaRegisterContract.SocialMediaPresenter) getPresenter()).handleSocialMediaUser(user);
                }
            }
        }else if(requestCode == 2){
            ((SocialMediaRegisterContract.SocialMediaPresenter) getPresenter()).handleIntentResult(data);
        }else{
            ((SocialMediaRegisterContract.SocialMediaPresenter) getPresenter()).handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The presenter also receives the host activity; a subclass may override this to supply
     * another presenter.
     */
    protected SocialMediaRegisterContract.SocialMediaPresenter createPresenter() {
        return new SocialMediaPresenterImpl(this, getActivity());
    }
}
