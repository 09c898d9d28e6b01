/*
 * Wires a MeetingEnrolleesActivity to its layout. The constructor looks up each required view
 * under a root and casts it into the matching activity field. It attaches a debounced click
 * listener to the back button, the right-hand title text and enrolleesCompany, and all three
 * forward to the activity's onViewClicked. Those three clickable views are also held here so
 * unbind can detach their listeners. unbind then nulls every field it filled and refuses a second
 * call.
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

public class MeetingEnrolleesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MeetingEnrolleesActivity target;

  /**
   * Kept only so unbind can remove the listener set on titleBarBackBtn; the next two fields do the
   * same for titleRight and enrolleesCompany.
   */
  private View view7f09049b;

  private View view7f0904a2;

  private View view7f09015c;

  public MeetingEnrolleesActivity_ViewBinding(MeetingEnrolleesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingEnrolleesActivity_ViewBinding(final MeetingEnrolleesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // All three click listeners pass the clicked view itself, so onViewClicked must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleRight, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.titleRight, "field 'titleRight'", TextView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollees_company, "field 'enrolleesCompany' and method 'onViewClicked'");
    target.enrolleesCompany = Utils.castView(view, R.id.enrollees_company, "field 'enrolleesCompany'", TextView.class);
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views get no listener and are only looked up and type-checked against the
    // class given.
    target.edSerchEnrollees = Utils.findRequiredViewAsType(source, R.id.ed_serch_enrollees, "field 'edSerchEnrollees'", EditText.class);
    target.imSerchEnrollees = Utils.findRequiredViewAsType(source, R.id.im_serch_enrollees, "field 'imSerchEnrollees'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcMeeting = Utils.findRequiredViewAsType(source, R.id.rc_meeting, "field 'rcMeeting'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.popWind = Utils.findRequiredViewAsType(source, R.id.pop_wind, "field 'popWind'", LinearLayout.class);
    target.mmkkk = Utils.findRequiredViewAsType(source, R.id.mmkkk, "field 'mmkkk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingEnrolleesActivity target = this.target;
    // Fails fast on a repeated call; target is cleared before the fields, so a second call hits
    // this check.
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
    target.share = null;
    target.commit = null;
    target.popWind = null;
    target.mmkkk = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
  }
}
