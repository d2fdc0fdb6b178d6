/*
 * Mutable data holder for one dashboard card: its type, title, subtitle, description, integer
 * status and total and used counts, filled through setters. equals and hashCode compare the same
 * six fields, so the title takes no part in equality. toString prints only the type and the
 * status. EnergyCardComponent and FirmwareUpdateCardComponent extend it with extra payloads.
 */
package com.prilenia.dashboard.components;

import com.prilenia.models.CardType;

public class CardInfoComponent {

    private CardType cardType;
    private String description;
    private int status;
    private int total;
    private int used;
    private String subtitle;
    private String title;

    public CardType getCardType() {
        return cardType;
    }

    public String getDescription() {
        return description;
    }

    public int getTotal() {
        return total;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps instances of different classes unequal even when their fields
        // match. Fields declared in subclasses are never compared.
        if (o == null || getClass() != o.getClass()) return false;

        CardInfoComponent that = (CardInfoComponent) o;

        if (status != that.status) return false;
        if (total != that.total) return false;
        if (used != that.used) return false;
        // cardType is compared with !=, that is, by reference.
        if (cardType != that.cardType) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
            return false;
        // Strings are compared null-safely: two null descriptions count as equal, while a null and
        // a non-null one do not.
        return description != null ? description.equals(that.description) : that.description == null;
    }

    public String getTitle() {
        return title;
    }

    @SuppressWarnings("unused")
    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    @SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public void setTotal(int total) {
        this.total = total;
    }

    @SuppressWarnings("unused")
    public void setUsed(int used) {
        this.used = used;
    }

    @SuppressWarnings("unused")
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @SuppressWarnings("unused")
    public void setStatus(int status) {
        this.status = status;
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals uses, so equal objects get equal hashes. For
        // example, a null type with status 1 and every other field zero or null gives 1, 31, 961,
        // 29791 and finally 923521.
        int result = cardType != null ? cardType.hashCode() : 0;
        result = 31 * result + status;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + total;
        result = 31 * result + used;
        return result;
    }

    @Override
    public String toString() {
        return "CardInfoComponent{" +
                "cardType=" + cardType +
                ", status=" + status +
                '}';
    }
}
