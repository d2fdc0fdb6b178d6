/*
 * Looks up a controller by MAC address. It tries the given MAC first and, if that lookup fails,
 * the neighbours whose last byte is one higher and then one lower. Each attempt runs
 * MacValidationUseCase through the executor. On success, onSuccess gets the MAC that worked along
 * with the result. On failure, retry and checkNext move on to the next address until the offsets
 * run out, and then onError gets the last error. baseMac, attemptIndex and subscription serve one
 * probe at a time, so start cancels any running probe first.
 */
package com.prilenia.utils.addcontroller;

import android.text.TextUtils;

import com.prilenia.presenter.UseCaseExecutor;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.domain.controller.MacValidationUseCase;

import rx.Subscription;
import rx.functions.Action1;

public class ControllerMacProbe {

    private final UseCaseExecutor api;
    /**
     * The order tried after the base address: +1 first, then -1.
     */
    private final Integer[] offsets = {1, -1};

    private String baseMac;
    /**
     * The index of the next offset to try, reset to 0 by cancel.
     */
    private int attemptIndex;

    private Subscription subscription;

    public ControllerMacProbe(UseCaseExecutor api) {
        this.api = api;
    }

    public void start(String mac, Action1<ProbeResult> onSuccess, Action1<Throwable> onError) {
        cancel();
        baseMac = mac;

        validateMac(mac, onSuccess, onError);
    }

    public void cancel() {
        // Unsubscribing stops the pending attempt's callbacks, so a cancelled probe reports
        // nothing.
        attemptIndex = 0;

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void retry(Action1<ProbeResult> onSuccess, Action1<Throwable> onError, Throwable e) {
        checkNext(onSuccess, onError, e);
    }

    private void checkNext(Action1<ProbeResult> onSuccess, Action1<Throwable> onError, Throwable e) {
        String mac = nextMac();

        // nextMac returns the base address once the offsets are used up or the suffix fails to
        // parse, so that value means there is nothing left to try. For example, after the +1 and
        // -1 attempts both fail, attemptIndex is 2 and onError gets the error from the -1 attempt.
        if (
            TextUtils.isEmpty(mac) ||
            TextUtils.equals(mac, baseMac)
        ) {
            onError.call(e);
            return;
        }

        validateMac(mac, onSuccess, onError);
    }

    private void validateMac(String mac, Action1<ProbeResult> onSuccess, Action1<Throwable> onError) {
        subscription =
            api.executeUseCase(new MacValidationUseCase(mac))
                .subscribe(controllers -> onSuccess.call(new ProbeResult(mac, controllers)),
                        throwable -> retry(onSuccess, onError, throwable));
    }

    private String nextMac() {
        String nextMac = baseMac;
        if (attemptIndex < offsets.length) {
            int offset = offsets[attemptIndex];
            // The last two characters are read as hex. For example, "AA:BB:CC:DD:EE:0F" gives
            // 0x0F; adding 1 gives 0x10, so the result is "AA:BB:CC:DD:EE:10".
            String macSuffix = baseMac.substring(baseMac.length() - 2, baseMac.length());

            try {
                Integer value = Integer.parseInt(macSuffix, 16);

                value += offset;

                // the last MAC byte is written back as two hex digits
                String newMacSuffix = String.format("%02X", value & 0xFF);
                nextMac = baseMac.substring(0, baseMac.length() - 2) + newMacSuffix.substring(newMacSuffix.length() - 2, newMacSuffix.length());
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();

                nextMac = baseMac;
            }
        }
        // Keeps increasing past the end of offsets, so later calls keep returning the base
        // address.
        attemptIndex++;
        return nextMac;
    }

    /**
     * The MAC that passed validation, paired with the controllers the lookup returned for it.
     */
    public static class ProbeResult {
        public final String mac;
        public final ControllerMacValidatorArray controllers;

        ProbeResult(String mac, ControllerMacValidatorArray controllers) {
            this.mac = mac;
            this.controllers = controllers;
        }
    }
}
