/*
 * Holds the group ids used to file alternative service entries and the kinds of item an entry can
 * be.
 */
package com.prilenia.ui8.alternativeservices.info;

public class AlternativeServicesConstants {

    public static final int ENERGY_SERVICES=21;
    public static final int HOME_SERVICES=22;
    public static final int BGE_HOME=24;


    public static enum ServiceItemType {
        ACTIVITY, LINK, PHONE_NO
    }
}
