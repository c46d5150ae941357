/*
 * Pairs a category id with its name, both set by the constructor; the fields are package-private
 * and only getters are public.
 */
package com.norvanix.model;

public class PersonCategory
    {


    String fld_category_id;
    String fld_category_name;

    public String getFld_category_id()
        {
        return fld_category_id;
        }

    public String getFld_category_name()
        {
        return fld_category_name;
        }


    /**
     * Returns only the name, so an ArrayAdapter lists categories by name rather than by id.
     */
    @Override
    public String toString()
        {
        return fld_category_name;
        }

    public PersonCategory(String fld_category_id, String fld_category_name)
        {
        this.fld_category_id = fld_category_id;
        this.fld_category_name = fld_category_name;
        }
    }
