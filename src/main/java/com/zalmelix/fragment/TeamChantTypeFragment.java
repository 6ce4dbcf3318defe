/*
 * Shows the chants of team 449 for one chant type passed in the "category" argument, or all the
 * team's chants when that type is ALL_CATEGORIES.
 */
package com.zalmelix.fragment;

import android.os.Bundle;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.team449.R;

import java.util.List;

public class TeamChantTypeFragment extends BrowseFragmentBase {

    private ChantType mCategory;
    private int mInitialSilhouette;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are required here: the fragment cannot be created without them, and both
        // values are read before super.onCreate runs.
        Bundle arguments = this.getArguments();
        mCategory = (ChantType) arguments.getSerializable("category");
        mInitialSilhouette = arguments.getInt("initial_silhouette");
	super.onCreate(savedInstanceState);
    }

    @Override
    public List<Chant> getChantList() {
	// ALL_CATEGORIES queries by team only; any other type filters by team and type.
	return mCategory == ChantType.ALL_CATEGORIES ? query.findByTeam(449) : query.findByTeamAndType(449, mCategory);
    }

    @Override
    protected String getMessageEmptyText() {
	return getString(R.string.message_no_team_chants_in_category);
    }

    @Override
    public boolean isWholeListFreePlay() {
	return false;
    }

    @Override
    public String getPlaylistTitle() {
	return getString(R.string.menu_browse);
    }

}
