/*
 * Binds HistoryActivity's views to its fields and routes clicks on the back button and the
 * right-hand text to the activity's onViewClicked. The constructor looks up each view by id under
 * a root view, casts it to the field's declared type and assigns it to the activity. It also keeps
 * its own references to the two clickable views. unbind undoes this exactly once, nulling the
 * activity's fields and detaching the two listeners.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View titleBarBackBtnView;

  private View tvRightView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // The one-argument form binds against the window's decor view. The content view must already
    // be set, or lookups of the required ids fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    // A separate reference is kept so unbind can still reach this view after the activity's field
    // has been nulled.
    titleBarBackBtnView = view;
    // The debouncing listener filters rapid repeat clicks. doClick passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcAttending = Utils.findRequiredViewAsType(source, R.id.rc_attending, "field 'rcAttending'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rnLayout = Utils.findRequiredViewAsType(source, R.id.rn_layout, "field 'rnLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws instead of passing silently. The target is copied into a local first
    // so its fields can still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.noData = null;
    target.rcAttending = null;
    target.productRefresh = null;
    target.tvRight = null;
    target.rnLayout = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
