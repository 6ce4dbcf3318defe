/*
 * Shows the screen for an empty chant list: a progress view while team chants have never been
 * synced (sync time 0), otherwise an info panel. Its three buttons ask callBack to switch to
 * sections 1, 3 and 4; with no callBack they do nothing.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team449.R;

public class TeamNoChantsFragment extends FragmentBase {

    @BindView(R.id.no_chants_info_wrapper)
    View vNoChantsInfo;
    @BindView(R.id.no_chants_progress)
    View vLoadingProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	View v = inflater.inflate(R.layout.fragment_no_chants, null);

	View.OnClickListener listener = new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_record:
		    if (callBack != null) {
			callBack.onSelectFragment(1);
		    }
		    break;
		case R.id.button_cod:
		    if (callBack != null) {
			callBack.onSelectFragment(3);
		    }
		    break;
		case R.id.button_new_chants:
		    if (callBack != null) {
			callBack.onSelectFragment(4);
		    }
		    break;
		default:
		    // Only the three buttons wired below use this listener, so any other id is a setup
		    // error.
		    throw new IllegalArgumentException("Unknown button " + v.getId() + " " + v.toString());
		}
	    }
	};

	v.findViewById(R.id.button_record).setOnClickListener(listener);
	v.findViewById(R.id.button_cod).setOnClickListener(listener);
	v.findViewById(R.id.button_new_chants).setOnClickListener(listener);

	return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
	
	// Exactly one of the progress view and the info panel is visible.
	boolean databaseNotUpdated = ZalmeLixApp.getLocalStorage().getTeamChantsSyncedTime() == 0;
	vLoadingProgress.setVisibility(databaseNotUpdated ? View.VISIBLE : View.GONE);
	vNoChantsInfo.setVisibility(databaseNotUpdated ? View.GONE : View.VISIBLE);
    }
}
