/*
 * Adapts a list of Browsable items to rows of item_chant and sets each row's chant_name text to
 * the item's name.
 */
package com.zalmelix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.team449.R;

import java.util.List;

/**
 * A row per chant, showing its name.
 */
public class ChantsAdapterBase extends ArrayAdapter<Browsable> {

    public ChantsAdapterBase(Context context, List<Browsable> chants) {
        super(context, R.layout.item_chant, R.id.chant_name, chants);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass reuses convertView or inflates item_chant and fills chant_name with
        // toString(); the text is then overwritten with getName().
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.chant_name)).setText(getItem(position).getName());
        return row;
    }
}
