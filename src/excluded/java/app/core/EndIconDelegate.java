/*
 * Drives a clear-text end icon for a text input layout. The icon shows only while the field or
 * icon has focus and the text is non-empty, and clicking it empties the text. Focus and text
 * events lead to animateToState, which plays a scale-and-fade-in set or a fade-out on endIconView.
 * The animators are built in onInitialize and must exist before any event reaches animateToState.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;

public class EndIconDelegate extends TextInputEndIconDelegate {
  /**
   * Null until setEditText runs; every use checks for null directly or goes through
   * isEditTextActive.
   */
  public EditText editText;

  public final int shortDuration;
  public final int mediumDuration;
  public final TimeInterpolator linearInterpolator;
  public final TimeInterpolator emphasizedInterpolator;

  public AnimatorSet showAnimator;
  public ValueAnimator hideAnimator;

  public EndIconDelegate(com.google.android.material.textfield.a textInputLayout) {
    super(textInputLayout);
    shortDuration = MotionUtils.resolveThemeDuration(textInputLayout.getContext(),
                                              R.attr.motionDurationShort3,
                                              100);
    mediumDuration = MotionUtils.resolveThemeDuration(textInputLayout.getContext(),
                                               R.attr.motionDurationShort3,
                                               150);
    linearInterpolator =
        MotionUtils.resolveThemeInterpolator(textInputLayout.getContext(),
                                        R.attr.motionEasingLinearInterpolator,
                                        Easing.LINEAR);
    emphasizedInterpolator =
        MotionUtils.resolveThemeInterpolator(textInputLayout.getContext(),
                                        R.attr.motionEasingEmphasizedInterpolator,
                                        Easing.EMPHASIZED);
  }

  /**
   * The show set's start listener and the hide fade's end listener bracket the visible period. As
   * a result, endLayout.a0 gets true as showing begins and false once hiding finishes, even when
   * end() jumps to the last frame.
   */
  public final void setupAnimators() {
    ValueAnimator scaleAnimator = createScaleAnimator();
    ValueAnimator alphaAnimator = createFadeAnimator(0.0f, 1.0f);

    showAnimator = new AnimatorSet();
    showAnimator.playTogether(scaleAnimator, alphaAnimator);
    showAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animator) {
            endLayout.a0(true);
          }
        });
    hideAnimator = createFadeAnimator(1f, 0f);
    hideAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            endLayout.a0(false);
          }
        });
  }

  /**
   * Fades between the given values, for example 0 to 1 to show and 1 to 0 to hide, and writes each
   * frame's value to the icon's alpha.
   */
  public final ValueAnimator createFadeAnimator(float... values) {
    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(values);
    fadeAnimator.setInterpolator(linearInterpolator);
    fadeAnimator.setDuration(shortDuration);
    fadeAnimator.addUpdateListener(
        animation -> {
          float alpha = (float) animation.getAnimatedValue();
          endIconView.setAlpha(alpha);
        });
    return fadeAnimator;
  }

  public final ValueAnimator createScaleAnimator() {
    // The icon grows from 80% to full size on both axes; hiding has no scale step, so the icon
    // only fades out.
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
    scaleAnimator.setInterpolator(emphasizedInterpolator);
    scaleAnimator.setDuration(mediumDuration);
    scaleAnimator.addUpdateListener(
        animation -> {
          float scaleValue = (float) animation.getAnimatedValue();
          endIconView.setScaleX(scaleValue);
          endIconView.setScaleY(scaleValue);
        });
    return scaleAnimator;
  }

  @Override
  public void setEditText(EditText editText) {
    this.editText = editText;
    // Will show/hide clear button depending on whether editText already has text.
    this.textInputLayout.setEndIconVisible(isEditTextActive());
  }

  @Override
  public View.OnClickListener getOnIconClickListener() {
    return clearClickListener;
  }

  @Override
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return focusChangeListener;
  }

  @Override
  public int getEndIconDrawableRes() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public int getEndIconContentDescriptionRes() {
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public void onInitialize() {
    setupAnimators();
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Text edits animate only while endLayout.w() returns null, and onFocusChanged acts only when
    // it is non-null.
    if (endLayout.w() != null) {
      return;
    }
    animateToState(isEditTextActive());
  }

  @Override
  public void onFocusChanged(boolean hasFocus) {
    if (endLayout.w() == null) {
      return;
    }
    animateToState(hasFocus);
  }

  @Override
  public View.OnFocusChangeListener getEditTextFocusListener() {
    return focusChangeListener;
  }

  public final boolean isEditTextActive() {
    // Example: a focused field holding "abc" gives true, but clearing it gives false, so the icon
    // hides even though focus stays.
    return editText != null
        && (editText.hasFocus() || endIconView.hasFocus())
        && editText.getText().length() > 0;
  }

  /**
   * Does nothing before setEditText; otherwise it empties the text in place and then refreshes the
   * icon state.
   */
  public final View.OnClickListener clearClickListener =
      view -> {
        if (editText == null) {
          return;
        }
        Editable text = editText.getText();
        if (text != null) {
          text.clear();
        }
        refreshIconState();
      };

  /**
   * Both the icon and the edit text get this listener, so each time focus moves between them,
   * visibility is evaluated again.
   */
  public final View.OnFocusChangeListener focusChangeListener =
      (view, hasFocus) -> animateToState(isEditTextActive());

  public final void animateToState(boolean show) {
    boolean isVisible = endLayout.F() == show;

    // When the icon already has the requested visibility, jump straight to the end of the animation.
    if (show && !showAnimator.isRunning()) {
      // Cancelling the hide fade first matters. If it was running, cancel fires its end listener,
      // so a0(false) comes before the show set's a0(true) and true is the last value set.
      hideAnimator.cancel();
      showAnimator.start();
      if (isVisible) {
        showAnimator.end();
      }
    } else if (!show) {
      // A hide request has no isRunning guard, so a second request restarts the fade from full
      // opacity.
      showAnimator.cancel();
      hideAnimator.start();
      if (isVisible) {
        hideAnimator.end();
      }
    }
  }

  @Override
  public void showEndIconDelayed() {
    if (editText != null) {
      // Runs the show from the edit text's message queue after the current work; nothing is posted
      // while no edit text is set.
      editText.post(() -> animateToState(/* show= */ true));
    }
  }
}
