/*
 * Custom layout that shows password strength as an animated bar and an error container. The bound
 * model holds validity, message, color and bar width. update writes new values and animates the
 * width from its current value toward the target. A one-time pre-draw pass reruns update once the
 * view has a real width. show and hide toggle the error container only for an invalid password.
 */
package com.prilenia.ui8.register.credentials;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lordemex.android.R;
import com.prilenia.databinding.PasswordErrorViewUi8Binding;
import com.prilenia.common.utils.ViewUtils;

public class PasswordErrorView extends RelativeLayout {
	private final PasswordErrorModel model = new PasswordErrorModel();
	private boolean errorShown;
	private double percent;
	private PasswordErrorViewUi8Binding binding;
	private ValueAnimator widthAnimator;
	private Listener listener;

	public PasswordErrorView(Context context) {
		super(context);
		init(context);
	}

	public PasswordErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PasswordErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The listener field is still null when init runs from a constructor, so the binding gets null
	 * until setListener is called.
	 */
	private void init(Context context) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.password_error_view_ui8, this, true);
		binding.setModel(model);
		binding.setListener(listener);
		// getWidth is 0 before layout, so an early update animates toward 0. This runs update once
		// more with the stored values just before the first draw, removes itself so it runs only
		// once, and returns false to skip that frame.
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				getViewTreeObserver().removeOnPreDrawListener(this);
				update(model.strengthMessage.get(), model.hexColor.get(), percent, model.valid.get());
				return false;
			}
		});
	}

	public void setListener(Listener listener) {
		this.listener = listener;
		binding.setListener(listener);
	}

	public void update(int strengthMessage, String hexColor, double percent, boolean valid) {
		model.valid.set(valid);
		this.percent = percent;
		model.strengthMessage.set(strengthMessage);
		model.hexColor.set(hexColor);

		// percent is on a 0 to 100 scale. For example, a width of 400 at 50 percent when valid
		// gives 200, and any invalid result gives 0.
		int endWidth = (int) ((double) getWidth() * percent * (valid ? 1 : 0) / 100); //to 0 if invalid
		// Cancelling the running animation stops two animators from writing model.width at the
		// same time.
		if (widthAnimator != null) {
			widthAnimator.cancel();
		}
		widthAnimator = ValueAnimator.ofInt(model.width.get(), endWidth);
		widthAnimator.addUpdateListener(valueAnimator -> model.width.set((int) valueAnimator.getAnimatedValue()));
		widthAnimator.start();
	}

	/**
	 * Only an invalid password opens the container. errorShown records that so hide closes only
	 * what show opened.
	 */
	public void show() {
		if (!model.valid.get()) {
			errorShown = true;
			ViewUtils.setVisible(binding.errorContainer, true);
		}
	}

	public void hide() {
		if (errorShown) {
			errorShown = false;
			ViewUtils.setVisible(binding.errorContainer, false);
		}
	}

	public interface Listener {
		void onErrorAction();
	}
}
