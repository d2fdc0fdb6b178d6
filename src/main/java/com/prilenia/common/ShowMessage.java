/*
 * Turns one set of options gathered by the nested Builder into one of four Android message forms:
 * an alert dialog, a progress dialog, a snack bar or a toast. Callers chain Builder setters and
 * then call show(). show() wraps the Builder in a ShowMessage, picks a build method by the chosen
 * DialogType, shows the result and hands it back. Each build method reads the shared Builder
 * fields and returns null when there is no context, or, for snack bars, no anchor view. In that
 * case show() also returns null. Button presses and cancels are reported through a single
 * ButtonListener as a ButtonType value.
 */
package com.prilenia.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordemex.android.R;

/**
 * Builds and shows a dialog, snack bar, toast or progress dialog.
 */
public class ShowMessage {

    /**
     * Holds every option read by the build methods; it is set once by the constructor.
     */
    private Builder builder;


    private ShowMessage(final Builder builder) {
        this.builder = builder;
    }

    /**
     * Cancelling the dialog reports ButtonType.NONE and each button reports its own type.
     * Cancelling works only when cancelable is true. The listener is checked at click time, so
     * with a null listener the buttons do nothing beyond their default behaviour.
     */
    private AlertDialog buildAlertDialog() {
        AlertDialog alertDialog = null;
        if (builder != null && builder.context != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);
            dialogBuilder.setMessage(builder.message)
                    .setCancelable(builder.cancelable).setOnCancelListener(dialog -> {
                if (builder.listener != null) {
                    builder.listener.onButtonClick(ButtonType.NONE);
                }
            });
            if (builder.title != null) {
                dialogBuilder.setTitle(builder.title);
            }
            // A positive button appears for any non-null text, even empty text, whereas the
            // negative and neutral buttons below need non-empty text.
            if (builder.positiveText != null) {
                dialogBuilder.setPositiveButton(builder.positiveText, (dialog, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onButtonClick(ButtonType.POSITIVE);
                    }
                });
            }

            if (!TextUtils.isEmpty(builder.negativeText)) {

                dialogBuilder.setNegativeButton(builder.negativeText, (dialog, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onButtonClick(ButtonType.NEGATIVE);
                    }
                });
            }
            if (!TextUtils.isEmpty(builder.neutralText)) {
                dialogBuilder.setNeutralButton(builder.neutralText, (dialog, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onButtonClick(ButtonType.NEUTRAL);
                    }
                });
            }

            alertDialog = dialogBuilder.create();
        }
        return alertDialog;
    }

    /**
     * Builds the dialog without showing it, so show() decides when it appears; it returns null
     * without a context.
     */
    private ProgressDialog buildProgressDialog() {
        ProgressDialog progressDialog = null;
        if (builder != null && builder.context != null) {
            progressDialog = new ProgressDialog(builder.context, R.style.progressDialog);
            if (builder.title != null) {
                progressDialog.setTitle(builder.title);
            }
            progressDialog.setMessage(builder.message);
            // The default duration is LONG, so the dialog is determinate unless INDEFINITE was
            // set.
            progressDialog.setIndeterminate(builder.duration == DialogDuration.INDEFINITE);
            progressDialog.setCancelable(builder.cancelable);
        }
        return progressDialog;
    }

    private Snackbar buildSnackbar() {
        Snackbar snackbar = null;
        if (builder != null && builder.context != null && builder.view != null) {
            // Snack bars need the anchor view, so a builder made from a Context alone builds no
            // snack bar and null is returned.
            snackbar = Snackbar.make(builder.view, builder.message, Snackbar.LENGTH_LONG);
            // Maps each DialogDuration one-to-one onto a snack bar length, replacing the long
            // length that make() started with.
            switch (builder.duration) {
                case SHORT:
                    snackbar.setDuration(Snackbar.LENGTH_SHORT);
                    break;
                case LONG:
                    snackbar.setDuration(Snackbar.LENGTH_LONG);
                    break;
                case INDEFINITE:
                    snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                    break;
            }
            // Colors are resource ids resolved through ContextCompat.getColor; 0 means not set,
            // and the default look is kept.
            if (builder.backgroundColor != 0) {
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(builder.context, builder.backgroundColor));
            }
            if (builder.textColor != 0) {
                // The text view is looked up by the snack bar layout id; if it is not found, only
                // the action color changes. Its line limit is raised to 6 only on this colored
                // path.
                TextView snackbarTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                if (snackbarTextView != null) {
                    snackbarTextView.setTextColor(ContextCompat.getColor(builder.context, builder.textColor));
                    snackbarTextView.setMaxLines(6);
                }
                snackbar.setActionTextColor(ContextCompat.getColor(builder.context, builder.textColor));
            }
            // The action uses positiveText as its label and always reports POSITIVE; without a
            // listener no action is added.
            if (builder.listener != null) {
                snackbar.setAction(builder.positiveText, view -> builder.listener.onButtonClick(ButtonType.POSITIVE));

            }
        }
        return snackbar;
    }

    /**
     * Builds the toast without showing it; it returns null without a context.
     */
    private Toast buildToast() {
        Toast toast = null;
        if (builder != null && builder.context != null) {
            toast = Toast.makeText(builder.context, builder.message, Toast.LENGTH_LONG);
            // Toasts have only short and long lengths, so INDEFINITE becomes long. LONG matches no
            // case and keeps the long length set by makeText().
            switch (builder.duration) {
                case SHORT:
                    toast.setDuration(Toast.LENGTH_SHORT);
                    break;
                case INDEFINITE:
                    toast.setDuration(Toast.LENGTH_LONG);
                    break;
            }
            if (builder.backgroundColor != 0) {
                toast.getView().setBackgroundColor(ContextCompat.getColor(builder.context, builder.backgroundColor));
            }
            if (builder.textColor != 0) {
                TextView toastTextView = (TextView) toast.getView().findViewById(android.R.id.message);
                if (toastTextView != null) {
                    // Removes the text shadow so only the chosen text color shows.
                    toastTextView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
                    toastTextView.setTextColor(ContextCompat.getColor(builder.context, builder.textColor));
                }
            }
        }
        return toast;
    }

    public enum DialogType {
        DIALOG, SNACK_BAR, TOAST, PROGRESS_DIALOG
    }

    public enum DialogDuration {
        SHORT, LONG, INDEFINITE
    }

    public enum ButtonType {
        POSITIVE, NEGATIVE, NEUTRAL, NONE
    }

    public interface ButtonListener {
        void onButtonClick(final ButtonType buttonType);
    }

    /**
     * Collects options through chained setters. The defaults are an alert dialog, LONG duration
     * and not cancelable. The resource-id setters resolve strings through the builder's context at
     * call time, so that context must be non-null when they are called.
     */
    public static class Builder {

        private String title;
        private String message;
        private DialogType type = DialogType.DIALOG;
        private DialogDuration duration = DialogDuration.LONG;
        private boolean cancelable = false;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private ButtonListener listener;
        private int textColor;
        private int backgroundColor;
        private Context context;
        private View view;

        /**
         * A null view leaves both view and context null, and show() then returns null.
         */
        public Builder(final View view) {
            if (view != null) {
                this.view = view;
                this.context = view.getContext();
            }

        }

        /**
         * A builder made only from a context can show every type except SNACK_BAR, which needs a
         * view.
         */
        public Builder(final Context ctx) {
            this.context = ctx;
        }

        public Builder setTitle(final int titleId) {
            this.title = context.getString(titleId);
            return this;
        }


        /**
         * Null or empty text is rejected with IllegalStateException.
         */
        public Builder setMessage(final String message) {
            if (TextUtils.isEmpty(message)) {
                throw new IllegalStateException("Not valid message for ShowMessage.setMessage(String)");
            }
            this.message = message;
            return this;
        }

        public Builder setDuration(final DialogDuration duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Rejects ids of zero or below before the lookup, then rejects a resource that resolves to
         * empty text.
         */
        public Builder setMessage(final int messageId) {
            if (messageId <= 0) {
                throw new IllegalStateException("Not valid message for ShowMessage.setMessage(int)");
            }
            this.message = context.getString(messageId);
            if (TextUtils.isEmpty(this.message)) {
                throw new IllegalStateException("Not valid message for ShowMessage.setMessage(int)");
            }
            return this;
        }

        public Builder setType(final DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setPositiveText(final int positiveTextId) {
            positiveText = context.getString(positiveTextId);
            return this;
        }

        public Builder setNegativeText(final int negativeTextId) {
            negativeText = context.getString(negativeTextId);
            return this;
        }

        public Builder setCancelable(final boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(final ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Takes a color resource id, not a color value; the id is resolved only when the message
         * is built.
         */
        public Builder setTextColor(final int textColorId) {
            this.textColor = textColorId;
            return this;
        }

        public Builder setBackgroundColor(final int backgroundColorId) {
            this.backgroundColor = backgroundColorId;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T show() {
            Object object = null;
            if (context != null) {
                ShowMessage showMessage = new ShowMessage(this);

                switch (type) {
                    case PROGRESS_DIALOG:
                        ProgressDialog progressDialog = showMessage.buildProgressDialog();
                        if (progressDialog != null) {
                            progressDialog.show();
                            object = progressDialog;
                        }
                        break;
                    case SNACK_BAR:
                        Snackbar snackbar = showMessage.buildSnackbar();
                        if (snackbar != null) {
                            snackbar.show();
                            object = snackbar;
                        }
                        break;
                    case TOAST:
                        Toast toast = showMessage.buildToast();
                        if (toast != null) {
                            toast.show();
                            object = toast;
                        }
                        break;
                    // DIALOG and any type not listed above end up as an alert dialog.
                    default:
                        AlertDialog alertDialog = showMessage.buildAlertDialog();
                        if (alertDialog != null) {
                            alertDialog.show();
                            object = alertDialog;
                        }
                        break;
                }

            }
            return (T) object;
        }


    }


}
