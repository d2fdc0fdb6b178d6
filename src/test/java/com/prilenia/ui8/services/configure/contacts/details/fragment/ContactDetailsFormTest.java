package com.prilenia.ui8.services.configure.contacts.details.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prilenia.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The emergency contact form (EmergencyContactDetailsPresenter): a contact without a phone number is not saved. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsFormTest {

    @Test
    public void aContactWithoutPhoneIsRefused() {
        ViewRecorder view = new ViewRecorder();
        EmergencyContactDetailsPresenter presenter = new EmergencyContactDetailsPresenter(view.view(ContactDetailsView.class), null, null, false);
        presenter.onStart2();
        presenter.onFieldChanged(ContactField.FIRST_NAME, "Cy");
        presenter.onFieldChanged(ContactField.LAST_NAME, "Moss");
        presenter.onFieldChanged(ContactField.PASSCODE, "2222");
        presenter.onFieldChanged(ContactField.PHONE, "");
        presenter.onComplete();

        assertEquals(Collections.singletonList(ContactValidationError.INVALID_PHONE), view.args.get("onItemsChanged")[0]);
        assertFalse(view.calls.contains("saveContact"));
    }
}
