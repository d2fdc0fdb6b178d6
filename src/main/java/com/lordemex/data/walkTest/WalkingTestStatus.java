/*
 * Holds four step-completion flags: PIN code, phrase, duress code and final call. Each flag starts
 * false, as Java booleans do, until it is set. Flags can be set one at a time through the
 * individual setters, or all four at once through setValues, which takes them in the same order as
 * the fields.
 */
package com.lordemex.data.walkTest;

/**
 * Model to obtain the completion status of the steps
 */
public class WalkingTestStatus {
    private boolean isPinCodeDone;
    private boolean isPhraseDone;
    private boolean isDuressCodeDone;
    private boolean isFinalCallDone;

    public boolean isDuressCodeDone() {
        return isDuressCodeDone;
    }

    public boolean isFinalCallDone() {
        return isFinalCallDone;
    }

    public boolean isPhraseDone() {
        return isPhraseDone;
    }

    public boolean isPinCodeDone() {
        return isPinCodeDone;
    }

    public void setDuressCodeDone(boolean duressCodeDone) {
        isDuressCodeDone = duressCodeDone;
    }

    public void setFinalCallDone(boolean finalCallDone) {
        isFinalCallDone = finalCallDone;
    }

    public void setPhraseDone(boolean phraseDone) {
        isPhraseDone = phraseDone;
    }

    public void setPinCodeDone(boolean pinCodeDone) {
        isPinCodeDone = pinCodeDone;
    }

    public void setValues(boolean pinCode, boolean phrase, boolean duressCode, boolean finalCall) {
        this.isPinCodeDone = pinCode;
        this.isPhraseDone = phrase;
        this.isDuressCodeDone = duressCode;
        this.isFinalCallDone = finalCall;
    }
}
