/*
 * Connects a MineMemberInfoActivity to the widgets of its member-details form and sends clicks
 * from six of them to the activity's onViewClicked. In the constructor, each view is found by id
 * under the source view, checked against its field's widget type and assigned to the activity. The
 * six clickable views are also kept in private fields. unbind nulls all nineteen activity fields,
 * removes the six listeners and can run only once per binding.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MineMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null.
   */
  private MineMemberInfoActivity target;

  /**
   * This field and the five View fields below keep each clickable view, so unbind can detach its
   * listener without searching the tree again.
   */
  private View view7f09049b;

  private View view7f09049e;

  private View view7f0902be;

  private View view7f0902bc;

  private View view7f0902b2;

  private View view7f0902bb;

  public MineMemberInfoActivity_ViewBinding(MineMemberInfoActivity target) {
    // The single-argument form searches the whole window from its decor view, so it must run after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MineMemberInfoActivity_ViewBinding(final MineMemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent, and castView throws if the view is not an ImageView. Layout widget types and field
    // types must therefore stay in step.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // The debounced listener ignores taps until the current click has been processed. All six
    // clickable views share this one handler, so onViewClicked must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarright, "field 'titleBarright' and method 'onViewClicked'");
    target.titleBarright = Utils.castView(view, R.id.titleBarright, "field 'titleBarright'", TextView.class);
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The username and security-phone views are bound as TextViews with click handlers rather than
    // as editable inputs.
    view = Utils.findRequiredView(source, R.id.mine_member_username, "field 'mineMemberUsername' and method 'onViewClicked'");
    target.mineMemberUsername = Utils.castView(view, R.id.mine_member_username, "field 'mineMemberUsername'", TextView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_member_securityphone, "field 'mineMemberSecurityphone' and method 'onViewClicked'");
    target.mineMemberSecurityphone = Utils.castView(view, R.id.mine_member_securityphone, "field 'mineMemberSecurityphone'", TextView.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname is an editable field with no listener, unlike the clickable company-name view
    // bound next.
    target.mineMemberNikename = Utils.findRequiredViewAsType(source, R.id.mine_member_nikename, "field 'mineMemberNikename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_member_companyname, "field 'mineMemberCompanyname' and method 'onViewClicked'");
    target.mineMemberCompanyname = Utils.castView(view, R.id.mine_member_companyname, "field 'mineMemberCompanyname'", TextView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address, contact and social fields from here on are bound without listeners. Only
    // mineMemberRnadress at the end gets a click handler, and because it is a RelativeLayout, the
    // whole row is the tap target.
    target.mineMemberAdress = Utils.findRequiredViewAsType(source, R.id.mine_member_adress, "field 'mineMemberAdress'", TextView.class);
    target.mineMemberEdadress = Utils.findRequiredViewAsType(source, R.id.mine_member_edadress, "field 'mineMemberEdadress'", EditText.class);
    target.mineMemberMobilephone = Utils.findRequiredViewAsType(source, R.id.mine_member_mobilephone, "field 'mineMemberMobilephone'", EditText.class);
    target.mineMemberTelphone = Utils.findRequiredViewAsType(source, R.id.mine_member_telphone, "field 'mineMemberTelphone'", EditText.class);
    target.mineMemberFax = Utils.findRequiredViewAsType(source, R.id.mine_member_fax, "field 'mineMemberFax'", EditText.class);
    target.mineMemberEmail = Utils.findRequiredViewAsType(source, R.id.mine_member_email, "field 'mineMemberEmail'", EditText.class);
    target.mineMemberPostcodes = Utils.findRequiredViewAsType(source, R.id.mine_member_postcodes, "field 'mineMemberPostcodes'", EditText.class);
    target.mineMemberWeixin = Utils.findRequiredViewAsType(source, R.id.mine_member_weixin, "field 'mineMemberWeixin'", EditText.class);
    target.mineMemberQq = Utils.findRequiredViewAsType(source, R.id.mine_member_qq, "field 'mineMemberQq'", EditText.class);
    target.mineMemberNetadress = Utils.findRequiredViewAsType(source, R.id.mine_member_netadress, "field 'mineMemberNetadress'", EditText.class);
    // mineMapRight gets only a type-checked reference; clicks on it are not forwarded.
    target.mineMapRight = Utils.findRequiredViewAsType(source, R.id.mine_map_right, "field 'mineMapRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_member_rnadress, "field 'mineMemberRnadress' and method 'onViewClicked'");
    target.mineMemberRnadress = Utils.castView(view, R.id.mine_member_rnadress, "field 'mineMemberRnadress'", RelativeLayout.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineMemberInfoActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titleBarright = null;
    target.mineMemberUsername = null;
    target.mineMemberSecurityphone = null;
    target.mineMemberNikename = null;
    target.mineMemberCompanyname = null;
    target.mineMemberAdress = null;
    target.mineMemberEdadress = null;
    target.mineMemberMobilephone = null;
    target.mineMemberTelphone = null;
    target.mineMemberFax = null;
    target.mineMemberEmail = null;
    target.mineMemberPostcodes = null;
    target.mineMemberWeixin = null;
    target.mineMemberQq = null;
    target.mineMemberNetadress = null;
    target.mineMapRight = null;
    target.mineMemberRnadress = null;

    // Listeners are removed after the fields are cleared; each removal drops the view's reference
    // to the anonymous listener and, through it, to the activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
  }
}
