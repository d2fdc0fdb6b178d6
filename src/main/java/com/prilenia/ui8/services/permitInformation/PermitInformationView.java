/*
 * Calls the presenter makes on the permit screen: choose one of three states, fill in the number,
 * date and acceptance, open the picker or confirm dialog, and close the screen.
 */
package com.prilenia.ui8.services.permitInformation;

import com.prilenia.presenter.MainView;

public interface PermitInformationView extends MainView
{
    void setPermitAccepted(boolean accepted);
    void showPermitNotRequiredState();
    void showPermitAcceptedState();
    void showPermitRequiredState();
    void setPermitNumber(String permitNumber);
    void setPermitDate(long permitDate);
    void showDatePicker(String date);
    void closeView();
    void showConfirmDialog();
    void dismissConfirmDialog();
}
