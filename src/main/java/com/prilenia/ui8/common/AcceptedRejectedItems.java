/*
 * Immutable record, mapped by Jackson, pairing a group key with the ids of accepted and rejected
 * items under the same JSON names for reading and writing.
 */
package com.prilenia.ui8.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class holds the items which were accepted / rejected for a group
 */
public class AcceptedRejectedItems {

    @JsonProperty("pkGroup")
    public final int pkGroup;
    @JsonProperty("itemsAccepted")
    public final int[] itemsAccepted;
    @JsonProperty("itemsRejected")
    public final int[] itemsRejected;

    /**
     * Jackson builds instances through this constructor; the arrays are stored as passed, not
     * copied.
     */
    public AcceptedRejectedItems(@JsonProperty("pkGroup") int pkGroup, @JsonProperty("itemsAccepted") int[] itemsAccepted, @JsonProperty("itemsRejected") int[] itemsRejected) {
        this.pkGroup = pkGroup;
        this.itemsAccepted = itemsAccepted;
        this.itemsRejected = itemsRejected;
    }

}
