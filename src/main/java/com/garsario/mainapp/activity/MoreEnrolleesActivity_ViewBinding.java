/*
 * Binds twelve views from MoreEnrolleesActivity's layout into its fields. Five of them (back
 * button, right title text, company text, share and commit icons) forward debounced clicks to the
 * single target.onViewClicked. Those five views are also kept here, because unbind must remove
 * exactly those listeners after nulling the activity's fields. The constructor must run after the
 * layout is inflated, and unbind may run once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MoreEnrolleesActivity_ViewBinding implements Unbinder {
  private MoreEnrolleesActivity target;

  private View titleBarBackBtnClickView;

  private View titleRightClickView;

  private View enrolleesCompanyClickView;

  private View shareClickView;

  private View commitClickView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  public MoreEnrolleesActivity_ViewBinding(MoreEnrolleesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreEnrolleesActivity_ViewBinding(final MoreEnrolleesActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView, so a wrong widget type in the
    // layout raises an error naming the field. The untyped view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnClickView = view;
    // DebouncingOnClickListener passes the clicked view through, so all five listeners share one
    // handler on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBarName is bound as a field only, so clicks on it reach no handler from this binding.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollees_company, "field 'enrolleesCompany' and method 'onViewClicked'");
    target.enrolleesCompany = Utils.castView(view, R.id.enrollees_company, "field 'enrolleesCompany'", TextView.class);
    enrolleesCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are bound by type only, with no click handling; findRequiredViewAsType
    // checks presence and cast in one step.
    target.edSerchEnrollees = Utils.findRequiredViewAsType(source, R.id.ed_serch_enrollees, "field 'edSerchEnrollees'", EditText.class);
    target.imSerchEnrollees = Utils.findRequiredViewAsType(source, R.id.im_serch_enrollees, "field 'imSerchEnrollees'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcMeeting = Utils.findRequiredViewAsType(source, R.id.rc_meeting, "field 'rcMeeting'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.popWind = Utils.findRequiredViewAsType(source, R.id.pop_wind, "field 'popWind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", ImageView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreEnrolleesActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titleRight = null;
    target.enrolleesCompany = null;
    target.edSerchEnrollees = null;
    target.imSerchEnrollees = null;
    target.noData = null;
    target.rcMeeting = null;
    target.productRefresh = null;
    target.popWind = null;
    target.share = null;
    target.commit = null;

    // Listeners are cleared after the fields, so the views stop holding anonymous classes that
    // capture the activity.
    titleBarBackBtnClickView.setOnClickListener(null);
    titleBarBackBtnClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    enrolleesCompanyClickView.setOnClickListener(null);
    enrolleesCompanyClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
