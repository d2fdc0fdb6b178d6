package com.lordemex.domain.qrcode;

import e.b.c_2;

/**
 * Each get() returns a new QrCodeParser; only the provider itself is a shared lazily created
 * singleton.
 */
public final class PairingSourceProvider implements c_2<QrCodeParser> {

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
