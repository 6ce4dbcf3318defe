/*
 * Lists team 449's chants with the newest release date first, none free to play. When the base
 * reports no data, it replaces itself with TeamNoChantsFragment in the same parent container.
 */
package com.zalmelix.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.zalmelix.data.model.Chant;
import com.zalmelix.team449.R;

import io.realm.Sort;

import java.util.List;

public class TeamNewChantsFragment extends BrowseFragmentBase {

    @Override
    public boolean isWholeListFreePlay() {
	return false;
    }

    @Override
    protected void onDataEmpty() {
	FragmentTransaction tr = getFragmentManager().beginTransaction();
	// The parent view's id serves as the container, so the fragment's view must already be
	// attached.
	tr.replace(((ViewGroup) getView().getParent()).getId(),
		TeamNoChantsFragment.instantiate(getActivity(), TeamNoChantsFragment.class.getName()));
	// Commits even after state has been saved, accepting that the change may be lost on restore.
	tr.commitAllowingStateLoss();
    }

    @Override
    public List<Chant> getChantList() {
	return query.findByTeam(449, "releaseDate", Sort.DESCENDING);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public String getPlaylistTitle() {
	// The title is formatted with the team's abbreviation.
	return getString(R.string.title_team_new_chants, query.findTeamById(449).getAbbrev());
    }

}
