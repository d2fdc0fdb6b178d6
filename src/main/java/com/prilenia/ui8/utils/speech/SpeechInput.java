/*
 * Wraps an Android SpeechRecognizer bound to one activity. The constructor builds a free-form
 * recognition intent once, and every start reuses it. startListening checks the microphone
 * permission first. If the permission is missing, it requests it under the caller's request code
 * and does not listen, so the caller has to start again after the grant. Results go directly to
 * the supplied RecognitionListener. The recognizer is destroyed with its activity through
 * application lifecycle callbacks, which then unregister themselves.
 */
package com.prilenia.ui8.utils.speech;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.core.app.ActivityCompat;

import com.prilenia.util.Logger;
import com.lordemex.android.R;

import java.util.Locale;

public class SpeechInput {
    private final SpeechRecognizer recognizer;
    private final Intent recognitionIntent;
    private final Activity activity;
    /**
     * These timing values are copied into intent extras only in the constructor, and the intent is
     * never rebuilt afterwards.
     */
    private int silenceMinLengthMs = 500;
    private int completeSilenceMs = 3 * 1000;
    private int possibleSilenceMs = 1000;
    private int minInputLengthMs = 500;
    /**
     * Used as a raw extra key, set to true, instead of a RecognizerIntent constant.
     */
    private String dictationModeExtra = "android.speech.extra.DICTATION_MODE";
    private final int requestCode;

    public SpeechInput(Activity activity, RecognitionListener listener, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                activity.getPackageName());
        recognitionIntent.putExtra(
                RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, minInputLengthMs);
        recognitionIntent.putExtra(
                RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, possibleSilenceMs);
        recognitionIntent.putExtra(
                RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, completeSilenceMs);
        recognitionIntent.putExtra(dictationModeExtra, true);
        // The Locale goes in as an object through the Serializable overload, not as a language-tag
        // string.
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        recognizer.setRecognitionListener(listener);

        // Application callbacks fire for every activity in the app, so the destroy handler must
        // compare against the owning activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Only the owning activity's destruction releases the recognizer and removes this
                // callback. Unregistering stops the application from keeping this callback, and
                // through it the activity, alive.
                if (a == activity) {
                    recognizer.destroy();
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    private Boolean hasAudioPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestAudioPermission() {
        // The grant arrives in the activity's own permission-result handling under this request
        // code. This class does not observe it.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
    }

    public void cancel() {
        recognizer.cancel();
    }

    public void startListening() {
        if (!hasAudioPermission()) {
            // The rationale toast appears only when the platform reports that a rationale should
            // be shown. The permission request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                Logger.toaster.show(R.string.ui8_permission_to_access_microphone);
            }
            requestAudioPermission();
        } else {
            recognizer.startListening(recognitionIntent);
        }
    }
}
