/*
 * Shows a swipeable page per ChantType value for team 449, with the pager's tab strip recoloured
 * and its tab texts set in Lato bold. An optional "category_name" argument holding a ChantType
 * constant name opens the pager on that type's page; valueOf throws on any other name. The adapter
 * counts each category's chants when it builds a page, so empty categories get the no-chants
 * screen instead of a list.
 */
package com.zalmelix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team449.R;

import java.util.List;

public class TeamChantTypePagerFragment extends FragmentBase implements ChantList {

    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View v = inflater.inflate(R.layout.fragment_team_chants_types, null);
	pager = v.findViewById(R.id.pager);

	pager.setAdapter(new TeamChantListAdapter(getChildFragmentManager()));
	PagerTabStrip pagerTabStrip = pager.findViewById(R.id.strip);
	pagerTabStrip.setTabIndicatorColorResource(R.color.tabIndicator);
	Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato-Bol.ttf");
	// Only TextView children already present in the strip receive the typeface.
	for (int i = 0; i < pagerTabStrip.getChildCount(); ++i) {
	    View nextChild = pagerTabStrip.getChildAt(i);
	    if (nextChild instanceof TextView) {
		((TextView) nextChild).setTypeface(typeface);
	    }
	}

	Bundle args = getArguments();
	if (args != null) {
	    String chantType = args.getString("category_name", null);
	    if (chantType != null) {
		ChantType ct = ChantType.valueOf(chantType);
		// The start page comes from the type's getIndex(), not from its position in values().
		pager.setCurrentItem(ct.getIndex());
	    }
	}

	return v;
    }

    @Override
    public void onStart() {
	super.onStart();

	getActivity().setTitle(R.string.menu_browse);
    }

    @Override
    public String getPlaylistTitle() {
	return getString(R.string.team_name) + " ZalmeLix";
    }

    @Override
    public List<? extends Browsable> getChantList() {
	// No list of its own; the pages provide their chants.
	return null;
    }

    /**
     * One page per chant type; categories without chants show a
     * {@link TeamNoChantsFragment}.
     */
    private class TeamChantListAdapter extends FragmentPagerAdapter {

	public TeamChantListAdapter(FragmentManager fm) {
	    super(fm);
	}

	@Override
	public Fragment getItem(int i) {
	    Bundle args = new Bundle();
	    args.putSerializable("category", ChantType.values()[i]);
	    args.putInt("initial_silhouette", i);

	    // A query runs for every page built, so the choice tracks the current data.
	    int numberOfChantsInCategory = ChantType.values()[i] == ChantType.ALL_CATEGORIES ? query.findByTeam(449)
		    .size() : query.findByTeamAndType(449, ChantType.values()[i]).size();
	    return numberOfChantsInCategory > 0 ? TeamChantTypeFragment.instantiate(getActivity(),
		    TeamChantTypeFragment.class.getName(), args) : new TeamNoChantsFragment();
	}

	@Override
	public int getCount() {
	    return ChantType.values().length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
	    // Titles are the type's string resource in upper case.
	    return getString(ChantType.values()[position].getResId()).toUpperCase();
	}
    }
}
