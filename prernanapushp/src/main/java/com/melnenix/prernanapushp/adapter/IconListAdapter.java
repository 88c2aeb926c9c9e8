/*
 * Subclasses say how to get a drawable resource id and a label from an item. getView inflates or
 * reuses an icon_list_item row and fills its item_icon and item_name views through those two
 * methods.
 */
package com.melnenix.prernanapushp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnenix.prernanapushp.R;

import java.util.List;

/**
 * Rows of an icon and a name, for the drawer and the toolbar's menu popup.
 */
public abstract class IconListAdapter<T> extends ArrayAdapter<T> {

    public IconListAdapter(Context context, List<T> items) {
        super(context, R.layout.icon_list_item, items);
    }

    protected abstract int getIcon(T item);

    protected abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous item's icon and text until both setters below
        // overwrite them. Inflating with the parent but without attaching gives the row the
        // parent's layout params and leaves adding it to the list.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.icon_list_item, parent, false);
        T item = getItem(position);
        ((ImageView) row.findViewById(R.id.item_icon)).setImageResource(getIcon(item));
        ((TextView) row.findViewById(R.id.item_name)).setText(getName(item));
        return row;
    }
}
