/*
 * Holds a dialog's title, message, optional image resource and two buttons, with Kotlin-style
 * value equality, hashing and string form. No member of the class assigns the fields.
 */
package com.prilenia.ui8.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogData {

    public final DialogButton getCancelButton() {
        return cancelBtn;
    }

    public final Integer getImageRes() {
        return imageRes;
    }

    public final CharSequence getMessage() {
        return message;
    }

    public final DialogButton getOkButton() {
        return okBtn;
    }

    public final CharSequence getTitle() {
        return title;
    }

    private CharSequence title;
    private CharSequence message;
    private Integer imageRes;

    private DialogButton okBtn;

    private DialogButton cancelBtn;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogData)) {
            return false;
        }
        DialogData that = (DialogData) other;
        // Fields compare null-safely through Intrinsics.areEqual. Buttons compare by DialogButton
        // equality, which is identity because it defines no equals, so two instances holding
        // distinct button objects are unequal.
        return Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.message, that.message) &&
                Intrinsics.areEqual(this.imageRes, that.imageRes) &&
                Intrinsics.areEqual(this.okBtn, that.okBtn) &&
                Intrinsics.areEqual(this.cancelBtn, that.cancelBtn);
    }

    @Override
    public int hashCode() {
        // Folds each field's hash with multiplier 31, and a null field counts as 0. For example,
        // only title set with hash h gives h*31^4 (wrapping on int overflow), and all fields null
        // gives 0.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        result = (result + (imageRes == null ? 0 : imageRes.hashCode())) * 31;
        result = (result + (okBtn == null ? 0 : okBtn.hashCode())) * 31;
        return result + (cancelBtn == null ? 0 : cancelBtn.hashCode());
    }

    @Override
    public String toString() {
        // Produces DialogData(title=..., message=..., imageRes=..., okBtn=..., cancelBtn=...), and
        // StringBuilder prints null fields as null.
        StringBuilder sb = new StringBuilder();
        sb.append("DialogData(title=");
        sb.append(title);
        sb.append(", ");
        sb.append("message=");
        sb.append(message);
        sb.append(", ");
        sb.append("imageRes=");
        sb.append(imageRes);
        sb.append(", ");
        sb.append("okBtn=");
        sb.append(okBtn);
        sb.append(", ");
        sb.append("cancelBtn=");
        sb.append(cancelBtn);
        sb.append(")");
        return sb.toString();
    }
}
