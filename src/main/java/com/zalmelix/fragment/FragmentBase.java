/*
 * Base for every screen. It gives each screen a Query, a reference to the host activity for
 * switching screens, and ButterKnife view binding that lasts from onViewCreated to onDestroyView.
 */
package com.zalmelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmelix.data.Query;
import com.zalmelix.interf.FragmentCallBack;

public class FragmentBase extends Fragment {

    /**
     * Opens the default Realm instance when the fragment object is constructed.
     */
    protected Query query = new Query();
    /** The host activity, which switches screens. */
    protected FragmentCallBack callBack;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callBack stays null with a host that does not implement FragmentCallBack.
        if (context instanceof FragmentCallBack) {
            callBack = (FragmentCallBack) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses that override onViewCreated must call super, or unbinder is still null here.
        unbinder.unbind();
    }
}
