/*
 * Holds the JSON models for a services-status exchange. Request carries a customer email, and
 * Response maps keys to AdditionalServiceStatus entries for current and legacy services, with both
 * maps read through AdditionalServiceDeserializer. Each status turns its integer state into an
 * AdditionalServiceState through fromValue, and it nests Trial details and ChangingPlan lists for
 * upgrades and downgrades. A Response built from JSON gets "0" for both of its string flags. clone
 * then yields a copy with the flags replaced that shares the same maps. The permit, acceptance and
 * test-mode classes are small Jackson-mapped holders.
 */
package com.lordemex.data.service.mios.models.services;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.lordemex.data.service.mios.models.utils.jackson.MapObjectsDeserializer;
import com.lordemex.data.utils.Json;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import java.util.stream.Stream;

public class ServicesStatusRequest {

    /**
     * Wire integers run 0 to 8 for ordinary states, -1 for Unknown, and 100 and 101 in a separate
     * block. Every constant has its own value, so a lookup can match at most one constant.
     */
    public enum AdditionalServiceState implements Serializable {
        Available(0),
        NotAvailable(1),
        PendingPayment(2),
        PendingUser(3),
        PendingActivation(4),
        Active(5),
        ActivePendingCancellation(6),
        InactiveDuePayment(7),
        InactiveDeprecated(8),
        Unknown(-1),

        ActiveAndUpgradable(100),
        ActiveAndDowngradable(101);

        /**
         * The integer received in the status JSON. fromValue compares against it to pick the
         * constant.
         */
        public final int value;

        AdditionalServiceState(int value) {
            this.value = value;
        }

        // Falls back to Unknown when no state carries the given value.
        public static AdditionalServiceState fromValue(int state) {
            // Scans values() in declaration order and takes the first constant whose value equals
            // the argument. For example, fromValue(5) gives Active and fromValue(101) gives
            // ActiveAndDowngradable. fromValue(42) matches nothing and so gives Unknown. The
            // result is never null, which hashCode relies on.
            return
                Stream.of(values()).filter(s -> state == s.value)
                .findFirst()
                .orElse(Unknown);
        }
    }

    public static class PermitInfo implements Serializable {
        @JsonProperty("PermitNumber")
        public String permitNumber;

        @JsonProperty("ExpirationDate")
        public Long expirationDate;

        public PermitInfo(@JsonProperty("PermitNumber") String permitNumber, @JsonProperty("ExpirationDate") Long expirationDate) {
            this.permitNumber = permitNumber;
            this.expirationDate = expirationDate;
        }
    }

    public static class ItemPermitInfo implements Serializable {
        @JsonProperty("PermitInfo")
        public PermitInfo permitInfo;

        public ItemPermitInfo(@JsonProperty("PermitInfo") PermitInfo permitInfo) {
            this.permitInfo = permitInfo;
        }

        /**
         * Handles a PermitInfo property whose value is a string holding JSON text, which is parsed
         * again with Json.get().fromJson. On an IOException the stack trace is printed and
         * permitInfo stays null instead of the error reaching the caller.
         */
        @JsonCreator
        public ItemPermitInfo(@JsonProperty("PermitInfo") String str) {
            PermitInfo result = null;

            try {
                result = Json.get().fromJson(str, PermitInfo.class);
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            this.permitInfo = result;
        }
    }

    public static class AcceptPermitInfo implements Serializable {
        @JsonProperty("Accepted")
        public int accepted;

        public AcceptPermitInfo(@JsonProperty("Accepted") final int accepted) {
            this.accepted = accepted;
        }
    }

    public static class AdditionalServiceDeserializer extends MapObjectsDeserializer<AdditionalServiceStatus> {
        protected AdditionalServiceDeserializer() {
            super(AdditionalServiceStatus.class);
        }
    }

    public static class CancelLiveTestMode implements Serializable {
        @JsonProperty("PK_Device")
        public String pkDevice;
        @JsonProperty("TestMode")
        public String testMode;

        public CancelLiveTestMode(@JsonProperty("PK_Device") String pkDevice, @JsonProperty("TestMode") String testMode) {
            this.pkDevice = pkDevice;
            this.testMode = testMode;
        }
    }

    /**
     * One plan a service can move to. AdditionalServiceStatus holds lists of these in upgradesTo
     * and downgradesTo.
     */
    public static class ChangingPlan implements Serializable {
        @JsonProperty("plan")            public String plan;
        @JsonProperty("currency")        public String currency;
        @JsonProperty("totalAmount")     public String totalAmount;
        @JsonProperty("service_name")    public String serviceName;
        @JsonProperty("plan_name")       public String planName;
        /**
         * Boxed, so a missing or null msp_service_id stays null here. The long of the same name in
         * AdditionalServiceStatus cannot hold null.
         */
        @JsonProperty("msp_service_id")  public Integer mspServiceId;

        @JsonCreator
        public ChangingPlan(
            @JsonProperty("plan")            String plan,
            @JsonProperty("currency")        String currency,
            @JsonProperty("totalAmount")     String totalAmount,
            @JsonProperty("service_name")    String serviceName,
            @JsonProperty("plan_name")       String planName,
            @JsonProperty("msp_service_id")  Integer mspServiceId
        ) {
            this.plan = plan;
            this.currency = currency;
            this.totalAmount = totalAmount;
            this.serviceName = serviceName;
            this.planName = planName;
            this.mspServiceId = mspServiceId;
        }
    }

    @JsonIgnoreProperties
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public static class Trial implements Serializable {
        /**
         * Trial has no declared constructor, so Jackson creates it with the implicit no-argument
         * one. It then fills the object through these annotated fields and the setters below,
         * which use the same JSON names.
         */
        @JsonProperty("active") public boolean active;
        @JsonProperty("ff_trial_end") public String ffTrialEnd;
        @JsonProperty("ff_trial_start") public String ffTrialStart;
        @JsonProperty("trial_end") public int trialEnd;
        @JsonProperty("trial_start") public int trialStart;

        @JsonProperty("active")
        public void setActive(boolean active) {
            this.active = active;
        }

        @JsonProperty("ff_trial_end")
        public void setFfTrialEnd(String ffTrialEnd) {
            this.ffTrialEnd = ffTrialEnd;
        }

        @JsonProperty("ff_trial_start")
        public void setFfTrialStart(String ffTrialStart) {
            this.ffTrialStart = ffTrialStart;
        }

        @JsonProperty("trial_end")
        public void setTrialEnd(int trialEnd) {
            this.trialEnd = trialEnd;
        }

        @JsonProperty("trial_start")
        public void setTrialStart(int trialStart) {
            this.trialStart = trialStart;
        }
    }

    /**
     * Every field is final and is set only in the constructor, so an instance never changes after
     * Jackson builds it.
     */
    public static class AdditionalServiceStatus implements Serializable {
        public final String id;
        public final AdditionalServiceState state;
        public final String plan;
        public final String billingCycle;

        public final long purchaseDate;
        public final long renewalDate;
        public final long currentPeriodEnd;
        public final String currency;
        public final double totalAmount;
        public final long taxAmount;
        public final long amount;
        public final String serviceName;
        public final String description;
        public final String image;
        public final long mspServiceId;
        public final String planName;
        public final String subscriptionId;
        public final Trial trial;

        public final String ff_purchaseDate;
        public final String ff_currentPeriodEnd;
        public final String ff_renewalDate;
        public final long selectedByCustomer;
        /**
         * The only boxed number in this class, so canCancel can be null. The long and double
         * fields always hold a value.
         */
        public final Integer canCancel;

        public final String pk_billingPlan;
        public final String pk_billing;

        public final List<ChangingPlan> upgradesTo;
        public final List<ChangingPlan> downgradesTo;

        public AdditionalServiceStatus(
                @JsonProperty("id")                     String id,
                @JsonProperty("state")                  int stateValue,
                @JsonProperty("plan")                   String plan,
                @JsonProperty("billingCycle")           String billingCycle,
                @JsonProperty("purchaseDate")           long purchaseDate,
                @JsonProperty("renewalDate")            long renewalDate,
                @JsonProperty("currentPeriodEnd")       long currentPeriodEnd,
                @JsonProperty("currency")               String currency,
                @JsonProperty("totalAmount")            double totalAmount,
                @JsonProperty("taxAmount")              long taxAmount,
                @JsonProperty("amount")                 long amount,
                @JsonProperty("service_name")           String serviceName,
                @JsonProperty("description")            String description,
                @JsonProperty("image")                  String image,
                @JsonProperty("msp_service_id")         long mspServiceId,
                @JsonProperty("plan_name")              String planName,
                @JsonProperty("subscription_id")        String subscriptionId,
                @JsonProperty("trial")                  Trial trial,

                @JsonProperty("ff_purchaseDate")        String ff_purchaseDate,
                @JsonProperty("ff_currentPeriodEnd")    String ff_currentPeriodEnd,
                @JsonProperty("ff_renewalDate")         String ff_renewalDate,
                @JsonProperty("selected_by_customer")   long selectedByCustomer,
                @JsonProperty("canCancel")              Integer canCancel,

                @JsonProperty("PK_BillingPlan")         String pk_billingPlan,
                @JsonProperty("PK_Billing")             String pk_billing,
                @JsonProperty("upgrades_to")            List<ChangingPlan> upgradesTo,
                @JsonProperty("downgrades_to")          List<ChangingPlan> downgradesTo

        ) {
            this.id = id;
            // fromValue never returns null, so state is always a constant and later code may call
            // methods on it without checks.
            this.state = AdditionalServiceState.fromValue(stateValue);
            this.plan = plan;
            this.billingCycle = billingCycle;
            this.purchaseDate = purchaseDate;
            this.renewalDate = renewalDate;
            this.currentPeriodEnd = currentPeriodEnd;
            this.currency = currency;
            this.totalAmount = totalAmount;
            this.taxAmount = taxAmount;
            this.amount = amount;
            this.serviceName = serviceName;
            this.description = description;
            this.image = image;
            this.mspServiceId = mspServiceId;
            this.planName = planName;
            this.subscriptionId = subscriptionId;
            this.trial = trial;

            this.ff_purchaseDate = ff_purchaseDate;
            this.ff_currentPeriodEnd = ff_currentPeriodEnd;
            this.ff_renewalDate = ff_renewalDate;
            this.selectedByCustomer = selectedByCustomer;
            this.canCancel = canCancel;

            this.pk_billingPlan = pk_billingPlan;
            this.pk_billing = pk_billing;

            this.upgradesTo = upgradesTo;
            this.downgradesTo = downgradesTo;
        }

        /**
         * Compares only a subset of fields. currentPeriodEnd, the three ff_ strings, canCancel,
         * both PK fields and the upgrade and downgrade lists are ignored, so two statuses that
         * differ only there compare equal. hashCode uses the same subset, which keeps the two
         * consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AdditionalServiceStatus that = (AdditionalServiceStatus) o;

            if (purchaseDate != that.purchaseDate) return false;
            if (renewalDate != that.renewalDate) return false;
            // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This
            // matches the doubleToLongBits value that hashCode uses.
            if (Double.compare(that.totalAmount, totalAmount) != 0) return false;
            if (taxAmount != that.taxAmount) return false;
            if (amount != that.amount) return false;
            if (mspServiceId != that.mspServiceId) return false;
            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (state != that.state) return false;
            if (plan != null ? !plan.equals(that.plan) : that.plan != null) return false;
            if (billingCycle != null ? !billingCycle.equals(that.billingCycle) : that.billingCycle != null)
                return false;
            if (currency != null ? !currency.equals(that.currency) : that.currency != null)
                return false;
            if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null)
                return false;
            if (description != null ? !description.equals(that.description) : that.description != null)
                return false;
            if (image != null ? !image.equals(that.image) : that.image != null) return false;
            if (planName != null ? !planName.equals(that.planName) : that.planName != null)
                return false;
            if (selectedByCustomer != that.selectedByCustomer) return false;
            // trial is compared with !=, that is by object identity, and hashCode likewise uses
            // Trial's own hashCode.
            if (trial != that.trial) return false;
            return subscriptionId != null ? subscriptionId.equals(that.subscriptionId) : that.subscriptionId == null;

        }

        /**
         * Each field's hash is folded in as result = 31 * result + fieldHash, in a fixed order.
         * Null reference fields contribute 0.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            result = id != null ? id.hashCode() : 0;
            // No null check is needed because the constructor always sets state through fromValue.
            result = 31 * result + state.hashCode();
            result = 31 * result + (trial != null ? trial.hashCode() : 0);
            result = 31 * result + (plan != null ? plan.hashCode() : 0);
            result = 31 * result + (billingCycle != null ? billingCycle.hashCode() : 0);
            // Folds a long into an int by XORing its high 32 bits into its low 32 bits, as
            // Long.hashCode does. For example, purchaseDate = (1L << 32) | 5 gives a low word of 5
            // ^ 1 = 4, so 4 is added after the multiply.
            result = 31 * result + (int) (purchaseDate ^ (purchaseDate >>> 32));
            result = 31 * result + (int) (renewalDate ^ (renewalDate >>> 32));
            result = 31 * result + (currency != null ? currency.hashCode() : 0);
            // Folds the raw IEEE bit pattern of totalAmount the same way as the long fields,
            // matching Double.hashCode.
            temp = Double.doubleToLongBits(totalAmount);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (int) (taxAmount ^ (taxAmount >>> 32));
            result = 31 * result + (int) (amount ^ (amount >>> 32));
            result = 31 * result + (serviceName != null ? serviceName.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (image != null ? image.hashCode() : 0);
            result = 31 * result + (int) (mspServiceId ^ (mspServiceId >>> 32));
            result = 31 * result + (planName != null ? planName.hashCode() : 0);
            result = 31 * result + (subscriptionId != null ? subscriptionId.hashCode() : 0);
            result = 31 * result + (int) (selectedByCustomer ^ (selectedByCustomer >>> 32));
            return result;
        }
    }

    public static class Response {
        public final String forcedServicesPrompt;
        public final String hasEnergyBundle;

        public final Map<String, AdditionalServiceStatus> servicesStatus;
        public final Map<String, AdditionalServiceStatus> legacyServicesStatus;

        /**
         * Jackson builds every Response from JSON through this constructor. The two flags are not
         * read from the input and always start as "0".
         */
        @JsonCreator
        public Response(
            @JsonProperty("AdditionalServices")
            @JsonDeserialize(using = AdditionalServiceDeserializer.class) Map<String, AdditionalServiceStatus> servicesStatus,
            @JsonProperty("LegacyServicesStatus")
            @JsonDeserialize(using = AdditionalServiceDeserializer.class) Map<String, AdditionalServiceStatus> legacyServicesStatus) {
        {
            this.servicesStatus = servicesStatus;
            this.legacyServicesStatus = legacyServicesStatus;

            // The defaults can be replaced only through clone or the four-argument constructor,
            // because the fields are final.
            this.forcedServicesPrompt = "0";
            this.hasEnergyBundle = "0";
        }}

        /**
         * Not an override of Object.clone, since the signature differs. It returns a new Response
         * that shares the same map instances, not copies of them, with only the two flags
         * replaced.
         */
        public Response clone(String forcedServicesPrompt, String hasEnergyBundle) {
            return new Response(this.servicesStatus, this.legacyServicesStatus, forcedServicesPrompt, hasEnergyBundle);
        }

        public Response(
            Map<String, AdditionalServiceStatus> servicesStatus,
            Map<String, AdditionalServiceStatus> legacyServicesStatus,
            String forcedServicesPrompt,
            String hasEnergyBundle) {
        {
            this.servicesStatus = servicesStatus;
            this.legacyServicesStatus = legacyServicesStatus;

            this.forcedServicesPrompt = forcedServicesPrompt;
            this.hasEnergyBundle = hasEnergyBundle;
        }}
    }

    public static class Request {
        /**
         * Written to and read from JSON under the key customer_email.
         */
        @JsonProperty("customer_email") public final String email;

        public Request(@JsonProperty("customer_email") String email) {
            this.email                  = email;
        }
    }

}
