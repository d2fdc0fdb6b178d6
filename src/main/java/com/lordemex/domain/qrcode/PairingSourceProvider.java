/*
 * Dagger factory that makes a new QrCodeParser on every get, while the provider itself is a
 * singleton created lazily through the holder class.
 */
package com.lordemex.domain.qrcode;

import dagger.internal.Factory;

public final class PairingSourceProvider implements Factory<QrCodeParser> {

    public static PairingSourceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static QrCodeParser createSource() {
        return new QrCodeParser();
    }

    @Override
    public QrCodeParser get() {
        return createSource();
    }

    private static final class InstanceHolder {
        private static final PairingSourceProvider INSTANCE = new PairingSourceProvider();
    }
}
