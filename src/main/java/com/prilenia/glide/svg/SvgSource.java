/*
 * Describes one SVG to load: a Uri plus the element attribute edits to apply to it. create turns
 * an http or https URL into a Uri directly and maps any other string to an android.resource Uri
 * for a raw resource in the app package.
 */
package com.prilenia.glide.svg;

import android.content.ContentResolver;
import android.net.Uri;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.AppUtils;

public class SvgSource {
    public Uri uri;
    public ElementAttribute[] attributes;

    public SvgSource(Uri uri, ElementAttribute[] attributes) {
        this.uri = uri;
        this.attributes = attributes;
    }

    public static SvgSource create(String url, ElementAttribute[] attributes) {
        // The scheme test is case-sensitive, so a URL starting with HTTP in capitals takes the
        // resource path.
        if(url.startsWith("http://") || url.startsWith("https://")) return parseUri(url, attributes);
        else {
            // Local names are resolved to a bundled raw resource
            url = AppUtils.getFileNameWithoutPath(url);
            // getIdentifier returns 0 when no raw resource has that name, and the Uri is still
            // built with 0.
            int id = HomeAutomationApplication.context.getResources().getIdentifier(url, "raw", HomeAutomationApplication.context.getPackageName());
            url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + HomeAutomationApplication.context.getPackageName() + "/" + id;
            return parseUri(url, attributes);
        }
    }

    public static SvgSource parseUri(String url, ElementAttribute[] attributes){
        Uri uri = Uri.parse(url);
        return new SvgSource(uri, attributes);
    }

    public static class ElementAttribute {
        public String elementId;
        public String attributeName;
        public String attributeValue;

        public ElementAttribute(String elementId, String attributeName, String attributeValue){
            this.elementId = elementId;
            this.attributeName = attributeName;
            this.attributeValue = attributeValue;
        }
    }
}
