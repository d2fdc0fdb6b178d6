/*
 * Activity base that loads a layout with a drawer and hosts a single content fragment supplied by
 * the subclass. The hasBottomNavigation resource decides the navigation style. When it is true,
 * the drawer is locked closed, the menu button is hidden and a back button is shown. Otherwise the
 * menu button opens the drawer. Help and info buttons appear only when a subclass returns a
 * listener for them.
 */
package com.prilenia.appcompat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.prilenia.localization.MenuController;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public abstract class DrawerActivity extends BaseActivity implements MenuController {

	private TextView titleTextView;
	private DrawerLayout drawerLayout;
	private View backButton;

	private void onMenuButtonClicked(View view) {
		openMenu();
	}

	/**
	 * Calls the superclass back handling directly, bypassing the drawer check in this class's
	 * onBackPressed. The reverse transition is applied only without bottom navigation.
	 */
	private void onBackButtonClicked(View v) {
		super.onBackPressed();
		if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
			// Activity transition
			overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
		}
	}

	private void onHelpButtonClicked(View v) {
		if (getHelpButtonClickListener() != null) {
			getHelpButtonClickListener().onHelpButtonClick(v);
		}
	}

	private void onInfoButtonClicked(View v) {
		if (getInfoButtonClickListener() != null) {
			getInfoButtonClickListener().onInfoButtonClick(v);
		}
	}

	/**
	 * The button is revealed only if the subclass supplies a listener. The click handler queries
	 * the listener again on each click, so a later null return makes clicks do nothing.
	 */
	private void setUpHelpButton() {
		HelpButtonClickListener listener = getHelpButtonClickListener();
		if (listener != null) {
			View button = findViewById(R.id.helpButton);
			if (button != null) {
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(this::onHelpButtonClicked);
			}
		}
	}

	private void setupInfoButton() {
		InfoButtonClickListener listener = getInfoButtonClickListener();
		if (listener != null) {
			View button = findViewById(R.id.infoButton);
			if (button != null) {
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(this::onInfoButtonClicked);
			}
		}
	}


	@Override
	public void closeMenu() {
		if (drawerLayout != null) {
			drawerLayout.closeDrawers();
		}
	}

	@Override
	public void onBackPressed() {
		// An open drawer takes the first back press; the activity handles back only when the
		// drawer is closed.
		if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
			closeMenu();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_fragment_with_old_menu_activity);
		titleTextView = findViewById(R.id.titleTextView);

		// The fragment is added only on a fresh start; after recreation the fragment manager
		// restores the existing one, so adding it again would duplicate it.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.fragmentContentFrame, createContentFragment(), this.getFragmentTag())
					.commit();
		}

		drawerLayout = findViewById(R.id.drawer_layout);
		if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
			if (drawerLayout != null) {
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}
		}

		View menuButtonView = findViewById(R.id.menuButton);
		if (menuButtonView != null) {
			if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
				menuButtonView.setVisibility(View.GONE);
			} else {
				menuButtonView.setOnClickListener(this::onMenuButtonClicked);
			}
		}

		backButton = findViewById(R.id.backButton);
		if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
			if (backButton != null) {
				backButton.setVisibility(View.VISIBLE);
				backButton.setOnClickListener(this::onBackButtonClicked);
			}
		}

		setUpHelpButton();
		setupInfoButton();
	}

	public void openMenu() {
		if (drawerLayout != null) {
			drawerLayout.openDrawer(GravityCompat.START);
		}
	}

	/**
	 * Has an effect only with bottom navigation, the only mode in which onCreate shows the back
	 * button.
	 */
	public void setBackButtonVisibility(int visibility) {
		if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
			if (backButton != null) {
				backButton.setVisibility(visibility);
			}
		}
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);

		if (titleTextView != null) {
			titleTextView.setText(titleId);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);

		if (titleTextView != null) {
			titleTextView.setText(title);
		}
	}

	protected HelpButtonClickListener getHelpButtonClickListener() {
		return null;
	}

	protected InfoButtonClickListener getInfoButtonClickListener() {
		return null;
	}

	protected abstract Fragment createContentFragment();

	protected String getFragmentTag() {
		return "";
	}

	@Override
	protected PresenterLifecycle createPresenter() {
		// No presenter is created for drawer screens.
		return null;
	}

	public interface HelpButtonClickListener {
		void onHelpButtonClick(View view);
	}

	public interface InfoButtonClickListener {
		void onInfoButtonClick(View view);
	}
}
