/*
 * Holds the editable fields of an HTTP request scene action (URL, skipSecurity value, method,
 * user, password and header list), together with the action being edited, and moves them through
 * an Android Parcel. The five string fields have setters and can change after construction; the
 * header list and the action stay as constructed. writeToParcel writes the five strings, then the
 * header count and each header, then the action, and HttpRequestActionDataCreator reads them back
 * in that order. equals and hashCode cover all seven fields, so a setter call changes both
 * results.
 */
package com.prilenia.uipro.scenes.details.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.uipro.scenes.editor.action.httprequest.RequestHeaderItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestActionData implements Parcelable {
    public static final Parcelable.Creator<HttpRequestActionData> CREATOR;

    private String currentPassword;

    private String currentSelectedMethod;

    private String currentUrl;

    private String currentUser;

    /**
     * Not final but has no setter. The list is stored as passed, so changes made through the
     * caller's reference are seen here and affect equals and hashCode.
     */
    private List<RequestHeaderItem> headersList;

    private final HttpSceneAction sceneAction;

    private String skipSecurity;

    static {
        CREATOR = new HttpRequestActionDataCreator();
    }

    /**
     * Only headersList is null-checked; every string and sceneAction may be null.
     */
    public HttpRequestActionData(String currentUrl, String skipSecurity, String currentSelectedMethod, String currentUser, String currentPassword, List<RequestHeaderItem> headersList, HttpSceneAction sceneAction) {
        Intrinsics.checkNotNullParameter(headersList, "headersList");
        this.currentUrl = currentUrl;
        this.skipSecurity = skipSecurity;
        this.currentSelectedMethod = currentSelectedMethod;
        this.currentUser = currentUser;
        this.currentPassword = currentPassword;
        this.headersList = headersList;
        this.sceneAction = sceneAction;
    }

    public final String getCurrentPassword() {
        return this.currentPassword;
    }

    public final String getCurrentSelectedMethod() {
        return this.currentSelectedMethod;
    }

    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    public final String getCurrentUser() {
        return this.currentUser;
    }

    public final List<RequestHeaderItem> getHeadersList() {
        return this.headersList;
    }

    public final HttpSceneAction getSceneAction() {
        return this.sceneAction;
    }

    public final String getSkipSecurity() {
        return this.skipSecurity;
    }

    /**
     * These five setters change fields that equals and hashCode read, so an instance sitting in a
     * hash-based collection no longer hashes to where it was stored after one of them is called.
     */
    public final void setCurrentPassword(final String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public final void setCurrentSelectedMethod(final String currentSelectedMethod) {
        this.currentSelectedMethod = currentSelectedMethod;
    }

    public final void setCurrentUrl(final String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public final void setCurrentUser(final String currentUser) {
        this.currentUser = currentUser;
    }

    public final void setSkipSecurity(final String skipSecurity) {
        this.skipSecurity = skipSecurity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        final boolean sameType = obj instanceof HttpRequestActionData;
        boolean result = false;
        if (!sameType) {
            return false;
        }
        final HttpRequestActionData httpRequestActionData = (HttpRequestActionData) obj;
        boolean matches;
        // matches carries the running AND of the field comparisons. Intrinsics.areEqual treats two
        // nulls as equal and otherwise calls equals on the left value.
        if (Intrinsics.areEqual(this.currentUrl, httpRequestActionData.currentUrl)) {
            matches = true;
        } else {
            matches = false;
        }
        if (matches && Intrinsics.areEqual(this.skipSecurity, httpRequestActionData.skipSecurity)) {
            matches = true;
        }
        else {
            matches = false;
        }
        if (matches && Intrinsics.areEqual(this.currentSelectedMethod, httpRequestActionData.currentSelectedMethod)) {
            matches = true;
        }
        else {
            matches = false;
        }
        if (matches && Intrinsics.areEqual(this.currentUser, httpRequestActionData.currentUser)) {
            matches = true;
        }
        else {
            matches = false;
        }
        if (matches && Intrinsics.areEqual(this.currentPassword, httpRequestActionData.currentPassword)) {
            matches = true;
        }
        else {
            matches = false;
        }
        if (matches && Intrinsics.areEqual(this.headersList, httpRequestActionData.headersList)) {
            matches = true;
        }
        else {
            matches = false;
        }
        // result only becomes true when all seven fields, including sceneAction, compare equal;
        // any earlier mismatch leaves it false.
        if (matches && Intrinsics.areEqual(this.sceneAction, httpRequestActionData.sceneAction)) {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        final String url = this.currentUrl;
        int urlHash;
        // Each nullable field hashes to 0 when null, so a null value and an absent value hash the
        // same.
        if (url == null) {
            urlHash = 0;
        }
        else {
            urlHash = url.hashCode();
        }
        final int result = urlHash * 31;
        final String security = this.skipSecurity;
        int securityHash;
        if (security == null) {
            securityHash = 0;
        }
        else {
            securityHash = security.hashCode();
        }
        final String method = this.currentSelectedMethod;
        int methodHash;
        if (method == null) {
            methodHash = 0;
        }
        else {
            methodHash = method.hashCode();
        }
        final String user = this.currentUser;
        int userHash;
        if (user == null) {
            userHash = 0;
        }
        else {
            userHash = user.hashCode();
        }
        final String password = this.currentPassword;
        int passwordHash = 0;
        if (password != null) {
            passwordHash = password.hashCode();
        }
        // Fields fold in declaration order with multiplier 31. For a URL hash of 1, null security,
        // method, user and password, a header hash of 2 and a null action: 1*31 = 31, then 961,
        // 29791, 923521, then 923521*31+2 = 28629153, and finally 28629153*31+0 = 887503743.
        int combined = (((((result + securityHash) * 31 + methodHash) * 31 + userHash) * 31 + passwordHash) * 31 + this.headersList.hashCode()) * 31;
        final HttpSceneAction httpSceneAction = this.sceneAction;
        int actionHash = 0;
        if (httpSceneAction != null) {
            actionHash = httpSceneAction.hashCode();
        }
        return combined + actionHash;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("HttpRequestActionData(currentUrl=");
        builder.append(this.currentUrl);
        builder.append(", skipSecurity=");
        builder.append(this.skipSecurity);
        builder.append(", currentSelectedMethod=");
        builder.append(this.currentSelectedMethod);
        builder.append(", currentUser=");
        builder.append(this.currentUser);
        builder.append(", currentPassword=");
        builder.append(this.currentPassword);
        builder.append(", headersList=");
        builder.append(this.headersList);
        builder.append(", sceneAction=");
        builder.append(this.sceneAction);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeString accepts null, so each nullable string round-trips as null. Their order must
        // match the five readString calls in the creator.
        parcel.writeString(this.currentUrl);
        parcel.writeString(this.skipSecurity);
        parcel.writeString(this.currentSelectedMethod);
        parcel.writeString(this.currentUser);
        parcel.writeString(this.currentPassword);
        final List<RequestHeaderItem> headersList = this.headersList;
        // The header count is written before the headers so the creator knows how many
        // readParcelable calls to make.
        parcel.writeInt(headersList.size());
        final Iterator<RequestHeaderItem> iterator = headersList.iterator();
        while (iterator.hasNext()) {
            parcel.writeParcelable((Parcelable) iterator.next(), flags);
        }
        // The action goes last and may be null.
        parcel.writeParcelable((Parcelable)this.sceneAction, flags);
    }

    private static final class HttpRequestActionDataCreator implements Parcelable.Creator<HttpRequestActionData> {
        @Override
        public final HttpRequestActionData createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The five strings are read in the same order they were written.
            final String currentUrl = parcel.readString();
            final String skipSecurity = parcel.readString();
            final String currentSelectedMethod = parcel.readString();
            final String currentUser = parcel.readString();
            final String currentPassword = parcel.readString();
            final int size = parcel.readInt();
            final ArrayList headers = new ArrayList(size);
            // A count of 0 leaves the header list empty; each entry is resolved through
            // HttpRequestActionData's class loader.
            for (int n = 0; n != size; ++n) {
                headers.add((Object)parcel.readParcelable(HttpRequestActionData.class.getClassLoader()));
            }
            // The action is read inside the argument list after the header loop has finished,
            // which keeps it last, as in writeToParcel.
            return new HttpRequestActionData(currentUrl, skipSecurity, currentSelectedMethod, currentUser, currentPassword, (List)headers, (HttpSceneAction)parcel.readParcelable(HttpRequestActionData.class.getClassLoader()));
        }

        @Override
        public final HttpRequestActionData[] newArray(final int size) {
            return new HttpRequestActionData[size];
        }
    }
}
