/*
 * Validates and submits a new PIN code for a device item. onSavePinCode checks the name and the
 * PIN against patterns and sends a PinCode through the injected repository. On success it rebuilds
 * a PinCode from the form plus any UserCode id in the XML reply, then hands that PinCode to the
 * view. Form values live in the view's model, which saveState and restoreState copy to and from a
 * parcelable snapshot.
 */
package com.prilenia.ui8.devices.pinCodes.addPinCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.domain.repositories.base.PinCodeRepository;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class AddPinCodeDialogPresenter extends BasePresenter<AddPinCodeView> implements AddPinCodeContract {

    /**
     * Kept as an empty string rather than null, because the constructor ignores a null argument.
     */
    private String itemId = "";
    private String pinCodeRegex;
    PinCodeRepository repository;

    AddPinCodeDialogPresenter(AddPinCodeView view, String itemId, String pinCodeRegex) {
        super(view);
        if (itemId != null) {
            this.itemId = itemId;
        }
        this.pinCodeRegex = pinCodeRegex;
        // Injection runs last and fills repository; it must complete before onSavePinCode uses it.
        DependencyProvider.instance.getAppComponent().injectAddPinCodeDialog(this);
    }

    private void handleSaveResponse(AddPinCodeViewModel viewModel, String response) throws Exception {
        presenterView.onPinCodeAdded(buildPinCode(response, viewModel));
    }

    private void handleSaveError(Throwable error) throws Exception {
        showMessage(R.string.error_message_connecting_to_server);
    }

    /**
     * The result is built from the form fields rather than from the request object; a user code id
     * is added when the reply carries one.
     */
    private static PinCode buildPinCode(final String response, AddPinCodeViewModel viewModel) {
        final PinCode pinCode = new PinCode();
        pinCode.pinCode = viewModel.pinCode.get();
        pinCode.name = viewModel.name.get();
        pinCode.deviceId = viewModel.deviceId.get();

        // An empty reply skips parsing and leaves userCodeId unset; parse failures are printed,
        // and the PIN is still returned.
        if(!response.isEmpty()) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(new ByteArrayInputStream(response.getBytes()));

                // Only the first UserCode element is read, and its first child's text becomes the
                // id. For example, a reply whose UserCode text is 12 yields userCodeId "12".
                Node userCodeElement = document.getElementsByTagName("UserCode").item(0);

                if (userCodeElement != null) {
                    pinCode.userCodeId = userCodeElement.getFirstChild().getNodeValue();
                }
            } catch (ParserConfigurationException | SAXException | IOException e) {
                e.printStackTrace();
            }
        }
        return pinCode;
    }

    @Override
    public SavedState saveState() {
        return new SavedState(
                presenterView.getViewModel().name.get(),
                presenterView.getViewModel().pinCode.get(),
                presenterView.getViewModel().deviceId.get());
    }

    @Override
    public void restoreState(SavedState state) {
        if (state != null) {
            presenterView.getViewModel().name.set(state.name);
            presenterView.getViewModel().pinCode.set(state.pinCode);
            presenterView.getViewModel().deviceId.set(state.deviceId);
        }
    }

    @Override
    public void onSavePinCode(AddPinCodeViewModel viewModel) {
        // Names must be 1 to 20 letters, digits or whitespace: "Front door" passes, while an empty
        // name or "Door #1" fails.
        if (!viewModel.name.get().matches("[a-zA-Z0-9\\s]{1,20}")) {
            showMessage(R.string.ui7_pin_name_error);
            return;
        }

        // The pattern comes from the constructor, so which PINs are accepted depends on the
        // caller.
        if(!viewModel.pinCode.get().matches(pinCodeRegex)) {
            showMessage(R.string.ui7_pin_error);
            return;
        }

        // A fresh request object; the success handler builds its result from the view model
        // instead.
        PinCode pinCode = new PinCode();
        pinCode.name = viewModel.name.get();
        pinCode.pinCode = viewModel.pinCode.get();
        pinCode.deviceId = viewModel.deviceId.get();

        // The subscription is tracked through addDisposable; replies go to handleSaveResponse and
        // failures to handleSaveError, which shows the generic connection message.
        addDisposable(repository.updatePinCode(pinCode, itemId).subscribe((response) -> {
                    handleSaveResponse(viewModel, response);
                }, (error) -> {
                    handleSaveError(error);
                }
        ));
    }

    /**
     * A parcelable snapshot of the three form fields. The parcel constructor reads them in the
     * order writeToParcel writes them, and the two must stay in sync.
     */
    public static class SavedState implements Parcelable {
        private String name;
        private String pinCode;
        private String deviceId;

        protected SavedState(Parcel in) {
            name = in.readString();
            pinCode = in.readString();
            deviceId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(pinCode);
            dest.writeString(deviceId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(String name, String pinCode, String deviceId) {
            this.name = name;
            this.pinCode = pinCode;
            this.deviceId = deviceId;
        }
    }
}
