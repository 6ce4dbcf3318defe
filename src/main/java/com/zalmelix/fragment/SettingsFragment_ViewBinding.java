/*
 * Connects SettingsFragment's views to the layout: the constructor looks up six views by id and
 * stores them in the fragment's fields, and wires the save button to the fragment's save(). unbind
 * undoes this once, nulling the fields and removing the click listener.
 */
package com.zalmelix.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmelix.team449.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Save button view, kept so unbind can remove its listener.
   */
  private View view2131361865;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.cbBlogAlerts = Utils.findRequiredViewAsType(source, R.id.cbBlogAlerts, "field 'cbBlogAlerts'", CheckBox.class);
    target.cbMyTeamChantAlerts = Utils.findRequiredViewAsType(source, R.id.cbMyTeamChantAlerts, "field 'cbMyTeamChantAlerts'", CheckBox.class);
    target.cbNewsAlerts = Utils.findRequiredViewAsType(source, R.id.cbNewsAlerts, "field 'cbNewsAlerts'", CheckBox.class);
    target.cbStaffPicksAlerts = Utils.findRequiredViewAsType(source, R.id.cbStaffPicksAlerts, "field 'cbStaffPicksAlerts'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.settings_appversion, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'save'");
    view2131361865 = view;
    // The debouncing listener drops rapid repeated clicks before calling save().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBlogAlerts = null;
    target.cbMyTeamChantAlerts = null;
    target.cbNewsAlerts = null;
    target.cbStaffPicksAlerts = null;
    target.etAccount = null;
    target.tvAppVersion = null;

    view2131361865.setOnClickListener(null);
    view2131361865 = null;
  }
}
