/*
 * Lists every staff-pick chant newest first through StaffPicksAdapter, with the whole list marked
 * free to play and titled with the staff-picks string.
 */
package com.zalmelix.fragment;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.adapter.StaffPicksAdapter;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team449.R;

import java.util.List;

public class StaffPicksFragment extends BrowseFragmentBase implements ChantList {

    @Override
    public List<Topchant> getChantList() {
	// Sorted by topchant date, descending.
	return query.listAllTopchantSortedByTopchantDateDesc();
    }

    @Override
    public boolean isWholeListFreePlay() {
	return true;
    }

    @Override
    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
	return new StaffPicksAdapter(getActivity(), chantList);
    }

    @Override
    public String getPlaylistTitle() {
	return getString(R.string.title_staff_picks);
    }

}
