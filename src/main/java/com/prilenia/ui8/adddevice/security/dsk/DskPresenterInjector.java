/*
 * Dagger members injector for DskPresenterImpl: it takes a QrCodeParser and a WizardManager from
 * their providers and writes them into the presenter's package-visible fields.
 */
package com.prilenia.ui8.adddevice.security.dsk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.prilenia.ui8.management.WizardManager;
import com.lordemex.domain.qrcode.QrCodeParser;

public final class DskPresenterInjector implements MembersInjector<DskPresenterImpl> {
    private final Provider<QrCodeParser> dskQrValidatorProvider;
    private final Provider<WizardManager> wizardRepositoryProvider;

    public DskPresenterInjector(Provider<QrCodeParser> dskQrValidatorProvider, Provider<WizardManager> wizardRepositoryProvider) {
        this.dskQrValidatorProvider = dskQrValidatorProvider;
        this.wizardRepositoryProvider = wizardRepositoryProvider;
    }

    @Override
    public void injectMembers(DskPresenterImpl instance) {
        // Neither setter reads the other field, so the order of these two calls carries no
        // dependency.
        injectDskValidator(instance, dskQrValidatorProvider.get());
        injectRepository(instance, wizardRepositoryProvider.get());
    }

    /**
     * Direct field writes work because dskValidator and repository are package-private and this
     * class shares their package.
     */
    public static void injectDskValidator(DskPresenterImpl dskPresenterImpl, QrCodeParser dskQrValidator) {
        dskPresenterImpl.dskValidator = dskQrValidator;
    }
    public static void injectRepository(DskPresenterImpl dskPresenterImpl, WizardManager wizardRepository) {
        dskPresenterImpl.repository = wizardRepository;
    }
}
