/*
 * Holds display content for a product: an int image reference, a name, technical text, contents,
 * and arrays of dosage lines, benefits and video links. Each of the three constructors fills a
 * different subset, and the class has no setters, so fields outside the chosen constructor stay
 * null or 0.
 */
package com.norvanix.model;

public class Products {

    int image;
    String product_name;
    String technical_details;
    String contents;
    String[] dosage;
    String[] benefites;
    String mode_of_application;
    String application;
    String compatibility;
    String[] youtubelink;

    /**
     * Sets only contents, which has no getter in this class.
     */
    public Products(String contents) {
        this.contents = contents;
    }

    public String[] getBenefites() {
        return benefites;
    }

    public int getImage() {
        return image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTechnical_details() {
        return technical_details;
    }

    /**
     * No constructor assigns mode_of_application, application, compatibility or youtubelink, so
     * their getters return null unless code in the package sets the fields.
     */
    public String getMode_of_application() {
        return mode_of_application;
    }

    public String getApplication() {
        return application;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public Products(int image, String product_name, String[] benefites) {
        this.image = image;
        this.product_name = product_name;
        this.benefites = benefites;
    }

    /**
     * The dosage array stored here has no getter in this class.
     */
    public Products(int image, String product_name, String technical_details, String contents, String[] dosage) {
        this.image = image;
        this.product_name = product_name;
        this.technical_details = technical_details;
        this.contents = contents;
        this.dosage = dosage;
    }

    public String[] getYoutubelink() {
        return youtubelink;
    }
}
