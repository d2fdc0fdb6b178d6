/*
 * Account record exchanged as JSON through Jackson. Named keys map onto final fields through the
 * annotated constructor. Any key not listed is routed by the any-setter into additionalProperties,
 * and the any-getter writes those entries back out alongside the known keys. Null fields are left
 * out of output, and present ones are written in the declared order. The Builder collects values
 * in any order and passes them to the constructor that also takes extra properties. That
 * constructor copies both the phone list and the extras map into the object's own collections, so
 * later changes to the inputs do not reach the object.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.lordemex.data.service.mios.models.controller.Phone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "PK_Account_Parent",
        "PK_AccountType",
        "PK_Oem",
        "Server_Event",
        "Server_Event_Alt",
        "Server_Account",
        "Server_Account_Alt",
        "Billing",
        "Mailing",
        "Phone"
})
public class AccountData {

    @JsonProperty("PK_Account_Parent")
    public final Integer pKAccountParent;
    @JsonProperty("PK_AccountType")
    public final Integer pKAccountType;
    @JsonProperty("PK_Oem")
    public final Integer pKOem;
    @JsonProperty("Server_Event")
    public final String serverEvent;
    @JsonProperty("Server_Event_Alt")
    public final String serverEventAlt;
    @JsonProperty("Server_Account")
    public final String serverAccount;
    @JsonProperty("Server_Account_Alt")
    public final String serverAccountAlt;
    @JsonProperty("Billing")
    public final Mailing billing;
    @JsonProperty("Mailing")
    public final Mailing mailing;
    // Never null: it starts empty and the constructor only appends to it. A missing or null Phone
    // key therefore leaves an empty list, which NON_NULL still writes as an empty array.
    @JsonProperty("Phone")
    public final List<Phone> phone = new ArrayList();
    // Kept out of the normal property mapping. Jackson fills it through setAdditionalProperty and
    // reads it through getAdditionalProperties, so it never appears as a key of its own.
    @JsonIgnore
    public final Map<String, Object> additionalProperties = new HashMap();

    // Used by Jackson when reading JSON. Each parameter is bound to the key of the same name, and
    // a key absent from the input arrives as null.
    @JsonCreator
    public AccountData(@JsonProperty("PK_Account_Parent") Integer pKAccountParent, @JsonProperty("PK_AccountType") Integer pKAccountType, @JsonProperty("PK_Oem") Integer pKOem, @JsonProperty("Server_Event") String serverEvent, @JsonProperty("Server_Event_Alt") String serverEventAlt, @JsonProperty("Server_Account") String serverAccount, @JsonProperty("Server_Account_Alt") String serverAccountAlt, @JsonProperty("Billing") Mailing billing, @JsonProperty("Mailing") Mailing mailing, @JsonProperty("Phone") List<Phone> phone) {
        this.pKAccountParent = pKAccountParent;
        this.pKAccountType = pKAccountType;
        this.pKOem = pKOem;
        this.serverEvent = serverEvent;
        this.serverEventAlt = serverEventAlt;
        this.serverAccount = serverAccount;
        this.serverAccountAlt = serverAccountAlt;
        this.billing = billing;
        this.mailing = mailing;
        // Copies the elements instead of keeping the caller's list, so the list held here is
        // independent of the one passed in.
        if (phone != null) {
            this.phone.addAll(phone);
        }

    }

    // Runs the JSON constructor first and then merges the given extras; a null map leaves
    // additionalProperties empty. The Builder always builds through this constructor.
    public AccountData(Integer pKAccountParent, Integer pKAccountType, Integer pKOem, String serverEvent, String serverEventAlt, String serverAccount, String serverAccountAlt, Mailing billing, Mailing mailing, List<Phone> phone, Map<String, Object> additionalProperties) {
        this(pKAccountParent, pKAccountType, pKOem, serverEvent, serverEventAlt, serverAccount, serverAccountAlt, billing, mailing, phone);
        if (additionalProperties != null) {
            this.additionalProperties.putAll(additionalProperties);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountData that = (AccountData) o;

        // Each field counts null as equal only to null, and the checks stop at the first field
        // that differs.
        if (pKAccountParent != null ? !pKAccountParent.equals(that.pKAccountParent) : that.pKAccountParent != null)
            return false;
        if (pKAccountType != null ? !pKAccountType.equals(that.pKAccountType) : that.pKAccountType != null)
            return false;
        if (pKOem != null ? !pKOem.equals(that.pKOem) : that.pKOem != null) return false;
        if (serverEvent != null ? !serverEvent.equals(that.serverEvent) : that.serverEvent != null)
            return false;
        if (serverEventAlt != null ? !serverEventAlt.equals(that.serverEventAlt) : that.serverEventAlt != null)
            return false;
        if (serverAccount != null ? !serverAccount.equals(that.serverAccount) : that.serverAccount != null)
            return false;
        if (serverAccountAlt != null ? !serverAccountAlt.equals(that.serverAccountAlt) : that.serverAccountAlt != null)
            return false;
        if (billing != null ? !billing.equals(that.billing) : that.billing != null) return false;
        if (mailing != null ? !mailing.equals(that.mailing) : that.mailing != null) return false;
        // phone and additionalProperties are never null here, so these checks reduce to list
        // equality, meaning the same elements in the same order, and map equality, meaning the
        // same entries.
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        return additionalProperties != null ? additionalProperties.equals(that.additionalProperties) : that.additionalProperties == null;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step, with
        // null fields contributing 0. An object built with nothing set hashes to 31: it stays 0
        // through mailing, becomes 1 from the empty list, then 31 * 1 + 0 from the empty map.
        int result = pKAccountParent != null ? pKAccountParent.hashCode() : 0;
        result = 31 * result + (pKAccountType != null ? pKAccountType.hashCode() : 0);
        result = 31 * result + (pKOem != null ? pKOem.hashCode() : 0);
        result = 31 * result + (serverEvent != null ? serverEvent.hashCode() : 0);
        result = 31 * result + (serverEventAlt != null ? serverEventAlt.hashCode() : 0);
        result = 31 * result + (serverAccount != null ? serverAccount.hashCode() : 0);
        result = 31 * result + (serverAccountAlt != null ? serverAccountAlt.hashCode() : 0);
        result = 31 * result + (billing != null ? billing.hashCode() : 0);
        result = 31 * result + (mailing != null ? mailing.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (additionalProperties != null ? additionalProperties.hashCode() : 0);
        return result;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        return "AccountData{" +
                "pKAccountParent=" + pKAccountParent +
                ", pKAccountType=" + pKAccountType +
                ", pKOem=" + pKOem +
                ", serverEvent='" + serverEvent + '\'' +
                ", serverEventAlt='" + serverEventAlt + '\'' +
                ", serverAccount='" + serverAccount + '\'' +
                ", serverAccountAlt='" + serverAccountAlt + '\'' +
                ", billing=" + billing +
                ", mailing=" + mailing +
                ", phone=" + phone +
                ", additionalProperties=" + additionalProperties +
                '}';
    }

    // Holds nullable staging values. Any setter left uncalled passes null to build, which ends up
    // as a null field, an empty phone list or an empty extras map. Each build makes a fresh object
    // with its own collections, so one Builder can be reused or changed afterwards without
    // affecting objects already built.
    public static class Builder{
        private Integer pKAccountParent;
        private Integer pKAccountType;
        private Integer pKOem;
        private String serverEvent;
        private String serverEventAlt;
        private String serverAccount;
        private String serverAccountAlt;
        private Mailing billing;
        private Mailing mailing;
        private List<Phone> phone;
        private Map<String, Object> additionalProperties;

        public AccountData build(){
            return new AccountData(pKAccountParent, pKAccountType, pKOem, serverEvent, serverEventAlt, serverAccount, serverAccountAlt, billing, mailing, phone, additionalProperties);
        }

        /**
         * Each setter returns the builder itself so calls can be chained. Setters may be called in
         * any order or more than once, and the last value wins.
         */
        public Builder setAdditionalProperties(Map<String, Object> additionalProperties) {
            this.additionalProperties = additionalProperties;
            return this;
        }

        public Builder setBilling(Mailing billing) {
            this.billing = billing;
            return this;
        }

        public Builder setMailing(Mailing mailing) {
            this.mailing = mailing;
            return this;
        }

        public Builder setPhone(List<Phone> phone) {
            this.phone = phone;
            return this;
        }

        public Builder setServerAccount(String serverAccount) {
            this.serverAccount = serverAccount;
            return this;
        }

        public Builder setServerAccountAlt(String serverAccountAlt) {
            this.serverAccountAlt = serverAccountAlt;
            return this;
        }

        public Builder setServerEvent(String serverEvent) {
            this.serverEvent = serverEvent;
            return this;
        }

        public Builder setServerEventAlt(String serverEventAlt) {
            this.serverEventAlt = serverEventAlt;
            return this;
        }

        public Builder setpKAccountParent(Integer pKAccountParent) {
            this.pKAccountParent = pKAccountParent;
            return this;
        }

        public Builder setpKAccountType(Integer pKAccountType) {
            this.pKAccountType = pKAccountType;
            return this;
        }

        public Builder setpKOem(Integer pKOem) {
            this.pKOem = pKOem;
            return this;
        }
    }
}
