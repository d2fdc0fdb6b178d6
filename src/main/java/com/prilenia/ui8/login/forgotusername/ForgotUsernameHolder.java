/*
 * Holds the single field state that the forgot-username layout binds to.
 */
package com.prilenia.ui8.login.forgotusername;

import com.prilenia.ui8.register.manual.FieldState;

public class ForgotUsernameHolder {

    public final FieldState form = new FieldState();
}
