/*
 * Pairs a popup entry's drawable resource id with its label; HomeMenuListAdapter reads both
 * through IconListAdapter to fill each row.
 */
package com.melnenix.prernanapushp.beans;

/**
 * An entry of the toolbar's menu popup.
 */
public class HomeMenuListVo {

    private int menuIcon;
    private String menuName;

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
