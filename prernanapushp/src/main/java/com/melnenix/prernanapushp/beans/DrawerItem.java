/*
 * Holds a drawer entry's id, icon resource, name and type; only the icon and the name have
 * getters, which CustomDrawerAdapter reads to fill a row.
 */
package com.melnenix.prernanapushp.beans;

/**
 * An entry of the navigation drawer.
 */
public class DrawerItem {

    private int categoryId;
    private int categoryImageDrawable;
    private String categoryName;
    private int categoryType;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * A drawable resource id, passed on to ImageView.setImageResource when the row is drawn.
     */
    public int getCategoryImageDrawable() {
        return categoryImageDrawable;
    }

    public void setCategoryImageDrawable(int categoryImageDrawable) {
        this.categoryImageDrawable = categoryImageDrawable;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}
