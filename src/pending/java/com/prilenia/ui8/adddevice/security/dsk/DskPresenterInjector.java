package com.prilenia.ui8.adddevice.security.dsk;

import com.prilenia.ui8.management.WizardManager;
import com.lordemex.domain.qrcode.QrCodeParser;

/**
 * Sets the presenter's package private fields from outside the constructor.
 */
public final class DskPresenterInjector implements e.MembersInjector<DskPresenterImpl> {
    public static void injectDskValidator(DskPresenterImpl dskPresenterImpl, QrCodeParser dskQrValidator) {
        dskPresenterImpl.dskValidator = dskQrValidator;
    }
    public static void injectRepository(DskPresenterImpl dskPresenterImpl, WizardManager wizardRepository) {
        dskPresenterImpl.repository = wizardRepository;
    }
}
