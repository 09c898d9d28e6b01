/*
 * Connects CompanyBusinessActivity's fields to the views of its inflated layout and routes two
 * clicks to it. The constructor looks up each view by id, assigns it to the activity's
 * package-visible field, and attaches debouncing listeners to the back button and the search text;
 * unbind reverses both steps. Construct once after the layout is set, unbind once when the views
 * are no longer needed.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import org.angmarch.views.NiceSpinner;

/**
 * Implements Unbinder so the caller can keep the returned object and release every binding with
 * one call.
 */
public class CompanyBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means already unbound.
   */
  private CompanyBusinessActivity target;

  /**
   * The two clickable views are kept here only so unbind can detach their listeners.
   */
  private View titleBarBackBtnView;
  private View tv_serch_cbusinessView;

  public CompanyBusinessActivity_ViewBinding(CompanyBusinessActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBusinessActivity_ViewBinding(final CompanyBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing from the layout or the view has another type.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.nice_spinner1 = Utils.findRequiredViewAsType(source, R.id.nice_spinner1, "field 'nice_spinner1'", NiceSpinner.class);
    target.nice_spinner2 = Utils.findRequiredViewAsType(source, R.id.nice_spinner2, "field 'nice_spinner2'", NiceSpinner.class);
    target.nice_spinner3 = Utils.findRequiredViewAsType(source, R.id.nice_spinner3, "field 'nice_spinner3'", NiceSpinner.class);
    target.re_company = Utils.findRequiredViewAsType(source, R.id.re_company, "field 're_company'", RecyclerView.class);
    target.product_refresh1 = Utils.findRequiredViewAsType(source, R.id.product_refresh1, "field 'product_refresh1'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // DebouncingOnClickListener drops a repeated tap until it re-enables itself, and both clicks
    // go to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_serch_cbusiness = Utils.findRequiredViewAsType(source, R.id.ed_serch_cbusiness, "field 'ed_serch_cbusiness'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serch_cbusiness, "field 'tv_serch_cbusiness' and method 'onViewClicked'");
    target.tv_serch_cbusiness = Utils.castView(view, R.id.tv_serch_cbusiness, "field 'tv_serch_cbusiness'", TextView.class);
    tv_serch_cbusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im_serch__cbusiness = Utils.findRequiredViewAsType(source, R.id.im_serch__cbusiness, "field 'im_serch__cbusiness'", ImageView.class);
    target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tv_load'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    // The field rvBanner is filled from the id rv_banner1, so renaming either side must keep this
    // pairing.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner1, "field 'rvBanner'", RecyclerViewBanner.class);
  }

  @Override
  public void unbind() {
    CompanyBusinessActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.nice_spinner1 = null;
    target.nice_spinner2 = null;
    target.nice_spinner3 = null;
    target.re_company = null;
    target.product_refresh1 = null;
    target.titleBarBackBtn = null;
    target.ed_serch_cbusiness = null;
    target.tv_serch_cbusiness = null;
    target.im_serch__cbusiness = null;
    target.tv_load = null;
    target.loading = null;
    target.shareBtn = null;
    target.rvBanner = null;

    // Removing the listeners drops the reference to the activity that each view holds through its
    // listener.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    tv_serch_cbusinessView.setOnClickListener(null);
    tv_serch_cbusinessView = null;
  }
}
