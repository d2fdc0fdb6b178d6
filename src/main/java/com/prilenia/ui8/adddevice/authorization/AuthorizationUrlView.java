/*
 * View side of the authorization step, which receives the URL to display.
 */
package com.prilenia.ui8.adddevice.authorization;

import com.prilenia.ui8.adddevice.inclusion.step.StepView;

public interface AuthorizationUrlView extends StepView {

    void showAuthorizationUrl(String url);
}
