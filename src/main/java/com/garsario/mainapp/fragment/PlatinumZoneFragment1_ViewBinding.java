/*
 * Binds the three views that PlatinumZoneFragment1 uses. The constructor finds each by id in the
 * inflated layout and assigns the fragment's fields, and unbind sets those fields to null.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PlatinumZoneFragment1_ViewBinding implements Unbinder {
  private PlatinumZoneFragment1 target;

  public PlatinumZoneFragment1_ViewBinding(PlatinumZoneFragment1 target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is absent or the view has
    // a different type, so layout mismatches show up at bind time.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcIndex = Utils.findRequiredViewAsType(source, R.id.rc_index, "field 'rcIndex'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlatinumZoneFragment1 target = this.target;
    // Unbinding works once per binding; a second call throws. The fragment calls it from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.rcIndex = null;
    target.productRefresh = null;
  }
}
