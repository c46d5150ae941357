/*
 * Holds one row of the cart table as plain fields with getters and setters, and TblCartProductsDao
 * copies each stored field to and from its column in Properties order. Because every stored field
 * is boxed, a new object starts with all fields null. Inserting it with a null productDetailsId
 * lets SQLite pick the key, which the DAO then writes back into the object.
 */
package com.norvanix.greendaodb;

/**
 * Entity mapped to table "TBL_CART_PRODUCTS": one packing of a product in the sales-order cart,
 * keyed by its product details id. Number fields are boxed, so a column that was never set
 * reads back as null.
 */
public class TblCartProducts {

    /**
     * Primary key; the DAO's hasKey checks it for null and getKey returns it.
     */
    private Long productDetailsId;
    private Long productId;
    /**
     * Stored in a REAL column through a double and read back with getFloat.
     */
    private Float mrp;
    /**
     * Integer quantities are bound as long and read back with getInt.
     */
    private Integer caseQuantity;
    private Integer quantity;
    private Integer unitsPerCase;
    private Float totalAmount;
    private String packingSize;
    private String productName;
    private Integer categoryId;
    private String productImage;
    private String productDescription;
    /**
     * Stored as 1 or 0; any nonzero value reads back as true.
     */
    private Boolean isQuantitySelected;
    private Integer schemeQty;
    private Integer extraSchemeQty;

    /** Not stored in the table. It is filled just before the cart is serialized for placeOrder. */
    private String finalPlaceOrderTotalSchemeQty;

    /**
     * The DAO's readEntity creates objects through this constructor before filling them.
     */
    public TblCartProducts() {
    }

    public Long getProductDetailsId() {
        return productDetailsId;
    }

    public void setProductDetailsId(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Float getMrp() {
        return mrp;
    }

    public void setMrp(Float mrp) {
        this.mrp = mrp;
    }

    public Integer getCaseQuantity() {
        return caseQuantity;
    }

    public void setCaseQuantity(Integer caseQuantity) {
        this.caseQuantity = caseQuantity;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getUnitsPerCase() {
        return unitsPerCase;
    }

    public void setUnitsPerCase(Integer unitsPerCase) {
        this.unitsPerCase = unitsPerCase;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPackingSize() {
        return packingSize;
    }

    public void setPackingSize(String packingSize) {
        this.packingSize = packingSize;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Boolean getIsQuantitySelected() {
        return isQuantitySelected;
    }

    public void setIsQuantitySelected(Boolean isQuantitySelected) {
        this.isQuantitySelected = isQuantitySelected;
    }

    public Integer getSchemeQty() {
        return schemeQty;
    }

    public void setSchemeQty(Integer schemeQty) {
        this.schemeQty = schemeQty;
    }

    public Integer getExtraSchemeQty() {
        return extraSchemeQty;
    }

    public void setExtraSchemeQty(Integer extraSchemeQty) {
        this.extraSchemeQty = extraSchemeQty;
    }

    /**
     * Only a setter exists here, and the DAO neither binds nor reads this field, so its value is
     * gone once the row is loaded again.
     */
    public void setFinalPlaceOrderTotalSchemeQty(String finalPlaceOrderTotalSchemeQty) {
        this.finalPlaceOrderTotalSchemeQty = finalPlaceOrderTotalSchemeQty;
    }
}
