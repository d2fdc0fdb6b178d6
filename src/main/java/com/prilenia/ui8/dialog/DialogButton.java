/*
 * Final class with no members, so instances compare by object identity.
 */
package com.prilenia.ui8.dialog;

public final class DialogButton {
}
