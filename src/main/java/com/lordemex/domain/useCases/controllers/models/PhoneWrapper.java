/*
 * Mutable copy of a Phone's six fields. The copying constructor and createPhone convert to and
 * from Phone, so values can be edited through setters before a new Phone is built. equals and
 * hashCode compare all six fields with null-aware checks, so wrappers with the same values,
 * matching nulls included, are equal and hash alike. The validated flag is stored as an Integer
 * and exposed as a boolean via ValueConverters.
 */
package com.lordemex.domain.useCases.controllers.models;

import com.lordemex.data.service.mios.models.controller.Phone;
import com.lordemex.domain.util.ValueConverters;

public class PhoneWrapper {

    /**
     * Boxed types let each field be null, which equals and hashCode handle explicitly.
     */
    private Long pKPhone;
    private Long pKProvider;
    private Long pKCountry;
    private String phone;
    private Integer validationCode;
    private Integer validated;

    /**
     * Leaves every field null, so createPhone would then build a Phone from nulls.
     */
    public PhoneWrapper() {
    }

    /**
     * Passes the fields in the same order the six-argument constructor takes them, and builds a
     * new Phone on each call, so setter changes show up only in Phones created afterwards.
     */
    public Phone createPhone() {
        return new Phone(pKPhone, pKProvider, pKCountry, phone, validationCode, validated);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance is never equal
        // to a plain PhoneWrapper.
        if (o == null || getClass() != o.getClass()) return false;

        PhoneWrapper that = (PhoneWrapper) o;

        if (pKPhone != null ? !pKPhone.equals(that.pKPhone) : that.pKPhone != null) return false;
        if (pKProvider != null ? !pKProvider.equals(that.pKProvider) : that.pKProvider != null)
            return false;
        if (pKCountry != null ? !pKCountry.equals(that.pKCountry) : that.pKCountry != null)
            return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (validationCode != null ? !validationCode.equals(that.validationCode) : that.validationCode != null)
            return false;
        // The last field decides the result: both null, or equal values, give true.
        return validated != null ? validated.equals(that.validated) : that.validated == null;

    }

    public String getPhone() {
        return phone;
    }

    public Integer getValidationCode() {
        return validationCode;
    }

    public Long getpKCountry() {
        return pKCountry;
    }

    public Long getpKPhone() {
        return pKPhone;
    }

    public Long getpKProvider() {
        return pKProvider;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals uses with a multiplier of 31, using 0 for null, so
        // equal wrappers always get equal hashes.
        int result = pKPhone != null ? pKPhone.hashCode() : 0;
        result = 31 * result + (pKProvider != null ? pKProvider.hashCode() : 0);
        result = 31 * result + (pKCountry != null ? pKCountry.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (validationCode != null ? validationCode.hashCode() : 0);
        result = 31 * result + (validated != null ? validated.hashCode() : 0);
        return result;
    }

    /**
     * Delegates to ValueConverters.isOne, so the result for a null validated depends on how that
     * method treats null.
     */
    public boolean isValidated() {
        return ValueConverters.isOne(validated);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Takes a boolean but stores the Integer from ValueConverters.booleanToInteger, and
     * isValidated reads it back through isOne.
     */
    public void setValidated(boolean validated) {
        this.validated = ValueConverters.booleanToInteger(validated);
    }

    public void setValidationCode(Integer validationCode) {
        this.validationCode = validationCode;
    }

    public void setpKCountry(Long pKCountry) {
        this.pKCountry = pKCountry;
    }

    public void setpKPhone(Long pKPhone) {
        this.pKPhone = pKPhone;
    }

    public void setpKProvider(Long pKProvider) {
        this.pKProvider = pKProvider;
    }

    public PhoneWrapper(Long pKPhone, Long pKProvider, Long pKCountry, String phone, Integer validationCode, Integer validated) {
        this.pKPhone = pKPhone;
        this.pKProvider = pKProvider;
        this.pKCountry = pKCountry;
        this.phone = phone;
        this.validationCode = validationCode;
        this.validated = validated;
    }

    /**
     * Copies Phone's public fields directly; a null phone throws NullPointerException on the first
     * field access.
     */
    public PhoneWrapper(Phone phone) {
        this.pKPhone = phone.pKPhone;
        this.pKProvider = phone.pKProvider;
        this.pKCountry = phone.pKCountry;
        this.phone = phone.phone;
        this.validationCode = phone.validationCode;
        this.validated = phone.validated;
    }
}
