/*
 * Shows or clears a no-internet alert while the activity is resumed. onResume subscribes to the
 * app-wide connection observable and onPause clears the subscription. Each update either dismisses
 * the current alert or shows a short one with a message chosen by the current Wi-Fi state.
 */
package com.prilenia.baseactivities;

import androidx.appcompat.app.AppCompatActivity;

import com.prilenia.base.views.AlertManager;
import com.prilenia.core.AppUtils;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public class InternetAwareActivity extends AppCompatActivity {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final int getNoInternetMessage() {
        // Home Wi-Fi is checked first; a non-home Wi-Fi network gets the second message, and
        // anything else gets the generic no-connection text.
        return AppUtils.isHomeWifi(this) ? R.string.ui8_connect_to_atom_ap : AppUtils.isNonHomeWifi(this) ? R.string.ui8_connect_to_vistacam_ap : R.string.no_internet_connection;
    }

    private final void onInternetConnectionUpdated(boolean isConnected) {
        if (isConnected) {
            // dismissCurrent receives nothing that identifies the no-internet alert; it is called
            // with no arguments.
            AlertManager.Companion.dismissCurrent();
        } else {
            AlertManager.Companion.showShortAlert(this, getNoInternetMessage(), false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here stops updates while paused; onResume adds a fresh subscription to the same
        // container.
        this.compositeDisposable.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        RxSubscriptionsKt.addTo(Injection.provideInternetConnectionUpdates().getInternetConnectionObservable().subscribe(it -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            onInternetConnectionUpdated(it);
        }), this.compositeDisposable);
    }
}
