/*
 * Builds and shows one of four message widgets (a plain AlertDialog, an AlertDialog around an
 * inflated custom layout, a Snackbar, or a ProgressDialog) from settings collected in the nested
 * MessageBuilder. Callers chain setters on MessageBuilder and end with show(), which wraps the
 * builder in a MessageDisplay, picks the build method by style, shows the result and returns it.
 * Every build method reads the same builder. Button, cancel and action callbacks all funnel into
 * the one ResultListener as a ButtonType. Resource setters resolve strings through the builder's
 * context at call time, so that context must already be set by the constructor.
 */
package com.prilenia.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.base.dialog.ProgressDialogModel;
import com.lordemex.android.R;

public class MessageDisplay {
    /**
     * The settings this instance renders; set once by the private constructor, which only show()
     * calls.
     */
    private com.prilenia.dialog.MessageDisplay.MessageBuilder builder;
    
    private MessageDisplay(com.prilenia.dialog.MessageDisplay.MessageBuilder b) {
        this.builder = b;
    }

    /**
     * Returns null without a context or an anchor view. The anchor view comes from the View constructor; with the
     * Context constructor it stays null.
     */
    private Snackbar buildSnackbar() {
        if (builder == null || builder.context == null || builder.anchorView == null) return null;
        // Created with LENGTH_LONG and then overridden by the switch below, whose three cases
        // cover every Duration value.
        Snackbar snack = Snackbar.make(builder.anchorView,
                        this.builder.message, Snackbar.LENGTH_LONG);


        switch (builder.duration) {
            case SHORT:
                snack.setDuration(Snackbar.LENGTH_SHORT);
                break;
            case LONG:
                snack.setDuration(Snackbar.LENGTH_LONG);
                break;
            case INDEFINITE:
                snack.setDuration(Snackbar.LENGTH_INDEFINITE);
                break;
        }

        // Colors are resource ids, not ARGB values. 0 means unset and keeps the Snackbar default;
        // anything else is resolved through ContextCompat.getColor.
        if (builder.backgroundColor != 0) {
            snack.getView().setBackgroundColor(  ContextCompat.getColor(builder.context, builder.backgroundColor));
        }

        if (builder.textColor != 0) {
            // Text color is applied twice: on the message TextView found by id, and through
            // setTextColor. The line limit of 6 is raised only when a text color is set, so
            // without one long messages keep the Snackbar default line limit.
            TextView tv = snack.getView()
                            .findViewById( com.lordemex.android.R.id.snackbar_text);
            if (tv != null) {
                tv.setTextColor( ContextCompat.getColor(builder.context, builder.textColor));
                tv.setMaxLines(6);
            }

            snack.setTextColor(ContextCompat.getColor(builder.context, builder.textColor));
        }

        // The action is added only when a listener exists, which is why notifySnackbarAction can
        // call the listener without a null check.
        if (builder.resultListener != null) {
            snack.setAction(builder.positiveText, (View v) ->
                    notifySnackbarAction(v));
        }

        return snack;
    }

    private ProgressDialog buildProgressDialog() {
        if (builder == null || builder.context == null) return null;

        ProgressDialog pd;
        pd = new ProgressDialog(builder.context, R.style.progressDialog);

        if (builder.title != null) {
            pd.setTitle(builder.title);
        }

        pd.setMessage(builder.message);
        // Indeterminate only for INDEFINITE; the builder default LONG yields false.
        pd.setIndeterminate(builder.duration == Duration.INDEFINITE);
        pd.setCancelable(builder.cancelable);
        return pd;
    }

    private AlertDialog buildAlertDialog() {
        if (builder == null || builder.context == null) return null;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);

        // A cancel reports ButtonType.NONE through notifyCancelled; with cancelable false the user
        // cannot cancel by back press.
        dialogBuilder.setMessage(builder.message)
                .setCancelable(builder.cancelable)
                .setOnCancelListener((DialogInterface dialog) ->
                        notifyCancelled(dialog));

        if (builder.title != null) {
            dialogBuilder.setTitle(builder.title);
        }

        // The positive button is added for any non-null text, including empty text from
        // setPositiveRes. Negative and neutral buttons need non-empty text. A dialog with none of
        // the three has no buttons.
        if (builder.positiveText != null) {
            dialogBuilder.setPositiveButton(builder.positiveText,
                    (DialogInterface dialog, int which) -> notifyPositive(dialog, which));
        }

        if (! TextUtils.isEmpty(builder.negativeText)) {
            dialogBuilder.setNegativeButton(builder.negativeText,
                    (DialogInterface dialog, int which) -> notifyNegative(dialog, which));
        }

        if (! TextUtils.isEmpty(builder.neutralText)) {
            dialogBuilder.setNeutralButton(builder.neutralText,
                        (DialogInterface dialog, int which) -> notifyNeutral(dialog, which));
        }

        return dialogBuilder.create();
    }
    private AlertDialog buildCustomDialog() {
        if (builder == null || builder.context == null) return null;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);
        // Inflates customLayoutId through FragmentUtils.inflateBinding with customViewBinder and
        // uses the binding root as dialog content. Precondition: setCustomView must be called
        // before show() with this style, because the binder is dereferenced below.
        dialogBuilder.setView(FragmentUtils.inflateBinding(LayoutInflater.from(builder.context), builder.customLayoutId, null, 31, builder.customViewBinder).getRoot());
        dialogBuilder.setCancelable(builder.cancelable);

        AlertDialog alertDialog = dialogBuilder.create();

        // Texts go into the binder's title, message and label holders after create(), so the
        // layout shows them through the binder; null texts are passed on unchanged.
        ProgressDialogModel vb = builder.customViewBinder;
        vb.getTitleText().set(builder.title);
        vb.getMessageText().set(builder.message);
        vb.getPositiveLabel().set(builder.positiveText);
        vb.getNegativeLabel().set(builder.negativeText);
        vb.getNeutralLabel().set(builder.neutralText);

        // No AlertDialog buttons are set here. The binder reports which control was used, and the
        // dialog is dismissed before the listener is told.
        vb.setListener(buttonType -> dismissAndNotify(alertDialog, buttonType));

        return alertDialog;
    }

    /**
     * Dismiss first, then notify, so the listener runs with this dialog already closed.
     */
    private void dismissAndNotify(AlertDialog alertDialog, ButtonType buttonType) {
        alertDialog.dismiss();
        if (builder.resultListener != null) builder.resultListener.onResult(buttonType);
    }

    /**
     * The three button callbacks ignore the dialog and which arguments and map straight to a
     * ButtonType. AlertDialog itself dismisses the dialog after a button click.
     */
    private void notifyNeutral(DialogInterface dialog, int which) {
        if (builder.resultListener != null) {
            builder.resultListener.onResult(ButtonType.NEUTRAL);
        }
    }

    private void notifyNegative(DialogInterface dialog, int which) {
        if (builder.resultListener != null) {
            builder.resultListener.onResult(ButtonType.NEGATIVE);
        }
    }

    private void notifyPositive(DialogInterface dialog, int which) {
        if (builder.resultListener != null) {
            builder.resultListener.onResult(ButtonType.POSITIVE);
        }
    }

    private void notifyCancelled(DialogInterface dialog) {
        if (builder.resultListener != null) {
            builder.resultListener.onResult(ButtonType.NONE);
        }
    }

    /**
     * Registered only when resultListener is non-null; reports POSITIVE for the action tap.
     */
    private void notifySnackbarAction(View v) {
        builder.resultListener.onResult(ButtonType.POSITIVE);
    }

    public interface Callback2 {
        public void onAction();
    }

    public interface ResultListener {
        public void onResult(ButtonType buttonType);
    }
    /**
     * NONE is sent for a cancel without any button.
     */
    public enum ButtonType {POSITIVE, NEGATIVE, NEUTRAL, NONE}
    /**
     * Selects the build method in show(). DIALOG is the builder default and is handled by the
     * switch's default branch.
     */
    public enum MessageStyle {DIALOG, CUSTOM_DIALOG, SNACK_BAR, PROGRESS_DIALOG}

    /**
     * Maps to Snackbar lengths. For PROGRESS_DIALOG only INDEFINITE matters; the alert dialogs
     * ignore it.
     */
    public enum Duration {SHORT, LONG, INDEFINITE}

    /**
     * Mutable, chainable settings in which every setter returns this. Build methods and the later
     * click callbacks read these fields directly, so changing the builder after show() changes
     * which listener a click reaches.
     */
    public static class MessageBuilder {
        private String message;
        private String title;

        private String positiveText;
        private String negativeText;
        private String neutralText;

        private ProgressDialogModel customViewBinder;
        private int customLayoutId;
        private boolean cancelable = false;

        private MessageStyle style = MessageStyle.DIALOG;
        private ResultListener resultListener;

        private Duration duration = Duration.LONG;
        private View anchorView;
        private Context context;

        /**
         * Color resource ids; 0 leaves the default color.
         */
        private int textColor;
        private int backgroundColor;

        /**
         * A null view leaves both anchorView and context null, so show() then returns null without
         * showing anything.
         */
        public MessageBuilder(View anchorView) {
            if (anchorView != null) {
                this.anchorView = anchorView;
                this.context = anchorView.getContext();
            }
        }

        /**
         * No anchor view is set here, so the SNACK_BAR style yields null from show().
         */
        public MessageBuilder(Context context) {
            this.context = context;
        }

        public MessageBuilder setBackgroundColorRes(int colorId) {
            this.backgroundColor = colorId;
            return this;
        }

        public MessageBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageBuilder setCustomView(int customLayoutId, ProgressDialogModel customViewModel) {
            this.customLayoutId = customLayoutId;
            this.customViewBinder = customViewModel;
            return this;
        }

        public MessageBuilder setMessage(String message) {
            // Rejects null or empty text, so every built widget gets a message.
            if (TextUtils.isEmpty(message)) {
                throw new IllegalStateException("Not valid message for ShowMessage.setMessage(String)");
            }
            this.message = message;
            return this;
        }

        @SuppressLint("ResourceType")
        public MessageBuilder setMessageRes(int messageRes) {
            // Ids at or below 0 are rejected before lookup. A string that resolves to empty is
            // rejected afterwards, with the field already holding the empty text when the
            // exception is thrown.
            if (messageRes <= 0) {

                throw new IllegalStateException("Not valid message for ShowMessage.setMessage(int)");
            }
            this.message = context.getString(messageRes);

            if (TextUtils.isEmpty(message)) {

                throw new IllegalStateException("Not valid message for ShowMessage.setMessage(int)");
            }
            return this;
        }

        public MessageBuilder setTitleRes(int textRes) {
            this.title = context.getString(textRes);
            return this;
        }

        public MessageBuilder setPositiveRes(int positiveRes) {
            this.positiveText = context.getString(positiveRes);
            return this;
        }

        /**
         * Empty text is rejected here, though an empty string from setPositiveRes still gets
         * through.
         */
        public MessageBuilder setPositiveText(String positiveText) {
            if (TextUtils.isEmpty(positiveText)) {
                throw new IllegalStateException("Not valid message for ShowMessage.setPositive(String)");
            }
            this.positiveText = positiveText;
            return this;
        }

        public MessageBuilder setNegativeRes(int negativeRes) {
            this.negativeText = context.getString(negativeRes);
            return this;
        }

        public MessageBuilder setNeutralRes(int positiveRes) {
            this.neutralText = context.getString(positiveRes);
            return this;
        }

        public MessageBuilder setStyle(MessageStyle style) {
            this.style = style;
            return this;
        }

        public MessageBuilder setResultListener(ResultListener resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        public MessageBuilder setDuration(Duration duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Returns the shown widget cast to whatever type the caller assigns: AlertDialog for
         * DIALOG and CUSTOM_DIALOG, Snackbar for SNACK_BAR, ProgressDialog for PROGRESS_DIALOG. A
         * mismatched target type throws ClassCastException at the call site. Returns null when
         * there is no context, or for SNACK_BAR without an anchor view.
         */
        public <T> T show() {
            if (context == null) return null;

            MessageDisplay helper = new MessageDisplay(this);
            Object alert = null;

            switch (style) {
                case CUSTOM_DIALOG:
                    alert = helper.buildCustomDialog();
                    if (alert != null) {
                        ((AlertDialog) alert).show();
                    }
                    break;
                case SNACK_BAR:
                    Snackbar snack = helper.buildSnackbar();
                    alert = snack;
                    if (snack != null) {
                        ((Snackbar) alert).show();
                    }
                    break;
                case PROGRESS_DIALOG:
                    ProgressDialog progressDialog = helper.buildProgressDialog();
                    alert = progressDialog;
                    if (progressDialog != null) {
                        ((ProgressDialog) alert).show();
                    }
                    break;
                // DIALOG ends up here, as would any style not listed above.
                default:
                    alert = helper.buildAlertDialog();
                    if (alert != null) {
                        ((AlertDialog) alert).show();
                    }
                    break;
            }
            return (T) alert;
        }

        public MessageBuilder setTextColor(int colorId) {
            this.textColor = colorId;
            return this;
        }
    }
}
