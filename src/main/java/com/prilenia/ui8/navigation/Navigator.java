/*
 * Contract for carrying out a single navigation command.
 */
package com.prilenia.ui8.navigation;

public interface Navigator {

    void navigate(NavCommand navCommand);
}
