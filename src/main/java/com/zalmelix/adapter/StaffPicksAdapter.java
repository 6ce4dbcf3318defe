/*
 * Extends the basic chant row with the pick date: the parent fills in the name, then this adapter
 * adds the date in the default locale's date format.
 */
package com.zalmelix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.team449.R;

import java.text.DateFormat;
import java.util.List;

/**
 * Staff picks: each row shows the chant's name and the day it was picked.
 */
public class StaffPicksAdapter extends ChantsAdapterBase {

    public StaffPicksAdapter(Context context, List<Browsable> picks) {
        super(context, picks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Every item must be a Topchant; any other Browsable makes this cast throw
        // ClassCastException.
        Topchant pick = (Topchant) getItem(position);
        ((TextView) row.findViewById(R.id.chant_date)).setText(DateFormat.getDateInstance().format(pick.getTopchantDate()));
        return row;
    }
}
