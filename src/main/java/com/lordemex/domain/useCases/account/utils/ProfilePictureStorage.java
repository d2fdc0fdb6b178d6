/*
 * Builds and parses the strings for profile pictures kept in a storage archive. buildArchiveUrl
 * composes a URL from a base, a store id and a key, and the extract methods pull the store id and
 * the key back out by plain substring search. Picture display names are the prefix profilePicture_
 * followed by a numeric id.
 */
package com.lordemex.domain.useCases.account.utils;

public final class ProfilePictureStorage {

    /**
     * For example, buildArchiveUrl("base", "7", "k1") yields
     * "base/storage/storage/store/7/archive?Key=k1".
     */
    public static String buildArchiveUrl(String storageUrl, String storeId, String archiveKey) {
        return String.format("%1$s/storage/storage/store/%2$s/archive?Key=%3$s", storageUrl, storeId, archiveKey);
    }

    /**
     * Returns everything after the first "Key=", including any later parameters, or null when the
     * marker is absent; a null url throws.
     */
    public static String extractArchiveKey(String url) {
        int i = url.indexOf("Key=");
        if (i >= 0) {
            return url.substring(i + "Key=".length());
        } else {
            return null;
        }


    }

    /**
     * Takes the text between the store marker and the first "/archive". For
     * "base/storage/storage/store/7/archive?Key=k1" that is "7"; the result is null when either
     * marker is missing or they appear in the wrong order.
     */
    public static String extractStoreId(String url) {
        int i = url.indexOf("storage/storage/store/");
        int j = url.indexOf("/archive");
        if (i >= 0 && j > i) {
            return url.substring(i + "storage/storage/store/".length(), j);
        } else {
            return null;
        }
    }

    public static String buildProfilePictureName(long newPictureId) {
        return String.format("profilePicture_%s", String.valueOf(newPictureId));
    }

    /**
     * For "profilePicture_42" this returns "42"; a null name throws inside isProfilePictureName.
     */
    public static String extractProfilePictureId(String displayName) {
        return isProfilePictureName(displayName) ? displayName.substring("profilePicture_".length()) : null;
    }

    public static boolean isProfilePictureName(String displayName) {
        return displayName.startsWith("profilePicture_");
    }
}
