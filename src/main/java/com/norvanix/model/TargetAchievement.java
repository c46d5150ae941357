/*
 * Holds sales and collection target and achieved figures as floats, plus per-product rows in
 * details. The class has only getters, so all of its fields are assigned from outside the class.
 */
package com.norvanix.model;

import java.util.ArrayList;

public class TargetAchievement {


    float target;
    float targetCollection;
    float achievedCollection;
    float achievedSale;

    ArrayList<Product> details;

    public ArrayList<Product> getDetails() {
        return details;
    }

    public float getTarget() {
        return target;
    }

    public float getAchievedSale() {
        return achievedSale;
    }

    public float getTargetCollection() {
        return targetCollection;
    }

    public float getAchievedCollection() {
        return achievedCollection;
    }
}
