/*
 * Shows password strength as a data-bound bar and message, with a rule hint that can be
 * highlighted. update stores the result in a PasswordErrorState and animates the bar to a share of
 * the view's current width. Because the width is zero before layout, a one-time pre-draw listener
 * replays the stored values once the view is measured. show and hide toggle the error background,
 * and the listener is passed to the binding.
 */
package com.prilenia.ui8.passwordvalidation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.databinding.PasswordStrengthBinding;
import com.lordemex.android.R;

public class PasswordErrorView extends RelativeLayout {

  private final PasswordErrorState state = new PasswordErrorState();

  private PasswordStrengthBinding binding;
  private boolean useStaticHint;
  private boolean shown;
  /**
   * Kept so the pre-draw replay can size the bar with the last fraction.
   */
  private double widthFraction;
  private ValueAnimator animator;
  private Listener listener;

  public PasswordErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.password_error_view_ui8, this, true);
    binding.setPasswordViewModel(state);
    useStaticHint = PasswordMessages.useStaticHint(context);
    // redraw once the view has its width, so the bar can be sized
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        // Passes zero failed rules, so the replay always hides the rule list.
        update(state.messageRes.get(),
            state.color.get(), widthFraction, state.valid.get(), 0);
        // Returning false cancels this draw pass; the new values are drawn on the next one.
        return false;
      }
    });
  }

  private void applyAnimatedValue(ValueAnimator animator) {
    // The cast is sound because the animator is always built with ValueAnimator.ofInt.
    state.progress.set((Integer) animator.getAnimatedValue());
  }

  public void show() {
    // Highlighting is skipped while the password is valid; shown records whether a later hide has
    // anything to undo.
    if (!state.valid.get()) {
      shown = true;
      OldBaseTextBindingMethods.setErrorBackground(binding.passwordRuleOne, true);
    }
  }

  public void hide() {
    if (shown) {
      shown = false;
      OldBaseTextBindingMethods.setErrorBackground(binding.passwordRuleOne, false);
    }
  }

  public void update(int messageRes, String color, double widthFraction, boolean valid,
      int failedRules) {
    state.valid.set(valid);
    this.widthFraction = widthFraction;
    // The rule list only shows when a rule failed and the static hint is off, since in static mode
    // the failures go into the message text.
    state.showRules.set(failedRules > 0 && !useStaticHint);
    state.messageRes.set(messageRes);
    state.color.set(color);
    // Example: a 400-pixel view, widthFraction 50 and valid gives 400*50*1/100 = 200; when not
    // valid the factor is 0, so the bar shrinks to 0.
    int width = (int) (getWidth() * widthFraction * (valid ? 1 : 0) / 100);
    if (animator != null) {
      // Cancelling first stops an older animation from writing progress at the same time as the
      // new one.
      animator.cancel();
    }
    // Starts from the current progress, so the bar moves from where it is instead of jumping back
    // to zero.
    animator = ValueAnimator.ofInt(state.progress.get(), width);
    animator.addUpdateListener(animator -> applyAnimatedValue(animator));
    animator.start();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
    binding.setErrorModel(listener);
  }

  public interface Listener {
    void onDismissed();
  }
}
