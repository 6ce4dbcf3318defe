/*
 * Edits the user's preferences. Four alert check boxes and the account name are loaded from
 * LocalStorage when the view is created and written back only when Save is tapped, so leaving the
 * screen without saving drops the edits. Each alert is stored under the entry name of its check
 * box id, so renaming an id in the layout moves its preference to a new key. The screen also shows
 * the app's version name.
 */
package com.zalmelix.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.data.LocalStorage;
import com.zalmelix.team449.R;

public class SettingsFragment extends FragmentBase {

    @BindView(R.id.cbBlogAlerts)
    CheckBox cbBlogAlerts;
    @BindView(R.id.cbMyTeamChantAlerts)
    CheckBox cbMyTeamChantAlerts;
    @BindView(R.id.cbNewsAlerts)
    CheckBox cbNewsAlerts;
    @BindView(R.id.cbStaffPicksAlerts)
    CheckBox cbStaffPicksAlerts;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.settings_appversion)
    TextView tvAppVersion;

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.menu_settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the fields; they are null before this call.
        super.onViewCreated(view, savedInstanceState);
        LocalStorage storage = ZalmeLixApp.getLocalStorage();
        for (CheckBox alert : alerts()) {
            // E.g. the check box with id cbBlogAlerts reads the key "cbBlogAlerts"; a key never
            // saved reads as on.
            alert.setChecked(storage.isAlertOn(getResources().getResourceEntryName(alert.getId())));
        }
        etAccount.setText(storage.getAccount());
        try {
            // The version comes from the installed package info for this app's own package name.
            tvAppVersion.setText(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and the version text stays as the layout left it.
            Crashlytics.logException(e);
        }
    }

    @OnClick(R.id.btnSave)
    void save() {
        LocalStorage storage = ZalmeLixApp.getLocalStorage();
        for (CheckBox alert : alerts()) {
            storage.setAlertOn(getResources().getResourceEntryName(alert.getId()), alert.isChecked());
        }
        // Stores the text as typed, including an empty one.
        storage.setAccount(etAccount.getText().toString());
    }

    /** The alert choices, each stored under its view's id name. */
    private CheckBox[] alerts() {
        return new CheckBox[] {cbBlogAlerts, cbMyTeamChantAlerts, cbNewsAlerts, cbStaffPicksAlerts};
    }
}
