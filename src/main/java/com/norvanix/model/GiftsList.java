/*
 * Bundles a gift product's id, name and four quantities. A single constructor sets all six at
 * once, and setters change any of them later.
 */
package com.norvanix.model;

public class GiftsList {
    /**
     * Total and given quantities are Strings while available and assign quantities are ints.
     * Comparing a given quantity of "2" with an available 5 needs Integer.parseInt first.
     */
    String productId, productName, totalQty, givenQty;
    int availableQty, assignQty;

    /**
     * There is no no-argument constructor, so the caller supplies all six values for every
     * instance.
     */
    public GiftsList(String productId, String productName, String totalQty, String givenQty, int availableQty, int assignQty) {
        this.productId = productId;
        this.productName = productName;
        this.totalQty = totalQty;
        this.givenQty = givenQty;
        this.availableQty = availableQty;
        this.assignQty = assignQty;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getGivenQty() {
        return givenQty;
    }

    public void setGivenQty(String givenQty) {
        this.givenQty = givenQty;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }

    public int getAssignQty() {
        return assignQty;
    }

    public void setAssignQty(int assignQty) {
        this.assignQty = assignQty;
    }
}
