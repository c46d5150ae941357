/*
 * Groups a category's id, name and image path with the ProductDetails that belong to it. All
 * values come in through the one constructor and are read back through getters, with no setters.
 */
package com.norvanix.model;

import java.util.ArrayList;

public class ProductCategory {

    String fld_category_name;
    String fld_category_path;
    String fld_category_id;
    private ArrayList<ProductDetails> product;

    public ProductCategory(String fld_category_id,String fld_category_name,String fld_category_path,ArrayList<ProductDetails> products) {
        this.fld_category_name = fld_category_name;
        this.fld_category_path = fld_category_path;
        this.fld_category_id = fld_category_id;
        // Stores the caller's list reference itself, so later changes to that list show through
        // getProduct.
        this.product = products;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public String getFld_category_path() {
        return fld_category_path;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public ArrayList<ProductDetails> getProduct() {
        return product;
    }
}
