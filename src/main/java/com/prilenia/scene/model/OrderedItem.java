/*
 * Labelled item with an order number and an enabled flag that starts false. Its natural ordering
 * is ascending by order, so sorting puts lower numbers first.
 */
package com.prilenia.scene.model;

public class OrderedItem implements Comparable<OrderedItem>{
    private int order;
    private String label;
    private boolean enabled;

    public OrderedItem(int order, String label) {
        this.order = order;
        this.label = label;
        this.enabled = false;
    }

    @Override
    public int compareTo(OrderedItem orderedItem) {
        // For example, orders 2 and 5 give -3, so 2 sorts first. Equal orders give 0 whatever the
        // labels, and a stable sort keeps them in input order.
        return this.getOrder() - orderedItem.getOrder();
    }

    public String getLabel() {
        return label;
    }

    public int getOrder() {
        return order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
