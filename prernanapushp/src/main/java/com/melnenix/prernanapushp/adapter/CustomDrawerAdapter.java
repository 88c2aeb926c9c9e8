/*
 * Supplies IconListAdapter with each DrawerItem's drawable resource id and name, so that every
 * drawer row shows that icon and text in the shared icon_list_item layout.
 */
package com.melnenix.prernanapushp.adapter;

import android.content.Context;

import com.melnenix.prernanapushp.beans.DrawerItem;

import java.util.ArrayList;

/**
 * The navigation drawer's entries.
 */
public class CustomDrawerAdapter extends IconListAdapter<DrawerItem> {

    public CustomDrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        super(context, items);
    }

    @Override
    protected int getIcon(DrawerItem item) {
        return item.getCategoryImageDrawable();
    }

    @Override
    protected String getName(DrawerItem item) {
        return item.getCategoryName();
    }
}
