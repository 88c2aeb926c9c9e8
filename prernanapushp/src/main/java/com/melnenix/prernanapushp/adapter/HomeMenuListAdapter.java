/*
 * Supplies IconListAdapter with each HomeMenuListVo's icon resource id and name, so that every row
 * of the toolbar's popup shows that icon and label in the shared icon_list_item layout.
 */
package com.melnenix.prernanapushp.adapter;

import android.content.Context;

import com.melnenix.prernanapushp.beans.HomeMenuListVo;

import java.util.List;

/**
 * The entries of the toolbar's menu popup.
 */
public class HomeMenuListAdapter extends IconListAdapter<HomeMenuListVo> {

    public HomeMenuListAdapter(Context context, List<HomeMenuListVo> items) {
        super(context, items);
    }

    @Override
    protected int getIcon(HomeMenuListVo item) {
        return item.getMenuIcon();
    }

    @Override
    protected String getName(HomeMenuListVo item) {
        return item.getMenuName();
    }
}
