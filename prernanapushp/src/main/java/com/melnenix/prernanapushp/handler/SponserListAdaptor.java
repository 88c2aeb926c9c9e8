/*
 * Uses the platform's simple_list_item_1 row, a single TextView, and puts the sponsor's name in it
 * in place of the item's toString, which ArrayAdapter would show.
 */
package com.melnenix.prernanapushp.handler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The sponsor list's rows: one name each.
 */
public class SponserListAdaptor extends ArrayAdapter<Sponser> {

    public SponserListAdaptor(Activity context, ArrayList<Sponser> sponsers) {
        super(context, android.R.layout.simple_list_item_1, sponsers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or recycles the row; the cast holds because the root of that
        // layout is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getSponserName());
        return row;
    }
}
