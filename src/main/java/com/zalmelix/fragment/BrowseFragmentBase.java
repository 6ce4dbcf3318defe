/*
 * Gives a list screen its shared behaviour: it inflates fragment_browse, fills the list from the
 * subclass's getChantList() once the view exists, falls back to onDataEmpty() when there are no
 * rows, and sets the activity title from getPlaylistTitle() each time the screen starts.
 * Subclasses change the adapter, the empty text or the empty handling by overriding the protected
 * hooks.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team449.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that lists the chants of getChantList().
 */
public abstract class BrowseFragmentBase extends FragmentBase implements ChantList {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, because FragmentBase binds the views there.
        super.onViewCreated(view, savedInstanceState);
        // The view is in its container by now, which onDataEmpty() may replace.
        List<? extends Browsable> chants = getChantList();
        // The rows are copied into an ArrayList<Browsable> because the adapter takes a
        // List<Browsable>, and a List<? extends Browsable> cannot be passed as one.
        if (chants.isEmpty()) {
            onDataEmpty();
        } else {
            ((ListView) view.findViewById(R.id.list)).setAdapter(getChantsAdapter(new ArrayList<Browsable>(chants)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getPlaylistTitle());
    }

    /**
     * Default for no rows: the empty message goes into empty_text and the list stays empty.
     */
    protected void onDataEmpty() {
        ((TextView) getView().findViewById(R.id.empty_text)).setText(getMessageEmptyText());
    }

    protected String getMessageEmptyText() {
        return getString(R.string.message_no_chants);
    }

    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
        return new ChantsAdapterBase(getActivity(), chantList);
    }

    public abstract boolean isWholeListFreePlay();
}
