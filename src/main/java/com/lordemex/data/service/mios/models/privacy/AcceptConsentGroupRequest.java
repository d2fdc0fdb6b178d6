/*
 * Builds a request body that answers a consent group, merging two id arrays into one AcceptArray
 * list of pairs, each pair holding an item id and an accepted flag.
 */
package com.lordemex.data.service.mios.models.privacy;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class AcceptConsentGroupRequest {
    @JsonProperty("UserAgent")
    public final String userAgent;
    @JsonProperty("PK_ConsentGroup")
    public final int pkConsentGroup;
    @JsonProperty("AcceptArray")
    public final List<AcceptConsentArrayItem> acceptArray;

    public AcceptConsentGroupRequest(final String userAgent, final int pkConsentGroup, final int[] acceptIds, final int[] rejectIds) {
        this.userAgent = userAgent;
        this.pkConsentGroup = pkConsentGroup;
        // All accepted ids come first, then all rejected ones: for acceptIds {3, 5} and rejectIds
        // {7} the list is (3,true), (5,true), (7,false). Both arrays must be non-null, and an id
        // that appears in both arrays is added twice.
        this.acceptArray = new ArrayList<>();
        for (int id : acceptIds) {
            acceptArray.add(new AcceptConsentArrayItem(id, true));
        }
        for (int id : rejectIds) {
            acceptArray.add(new AcceptConsentArrayItem(id, false));
        }
    }

    public final static class AcceptConsentArrayItem {
        @JsonProperty("PK_ConsentItem")
        public final int pkConsentItem;
        @JsonProperty("Accepted")
        public final boolean accepted;

        public AcceptConsentArrayItem(final int pkConsentItem, final boolean accepted) {
            this.pkConsentItem = pkConsentItem;
            this.accepted = accepted;
        }
    }
}
