/*
 * Binds CompanysProductActivity's annotated fields to views from its layout and wires its click
 * handler. The constructor looks up each view by id, assigns it to the activity's field, and
 * attaches a debouncing click listener to the back, share and call views that forwards to
 * onViewClicked. unbind reverses this by nulling the fields and removing those listeners. It may
 * run only once per binding.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class CompanysProductActivity_ViewBinding implements Unbinder {
  private CompanysProductActivity target;

  /**
   * Kept so that unbind can detach the click listeners from the three clickable views.
   */
  private View titleBarBackBtnView;
  private View shareBtnView;
  private View btnLevlView;

  public CompanysProductActivity_ViewBinding(CompanysProductActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // CompanysProductActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CompanysProductActivity_ViewBinding(final CompanysProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Taps are debounced and forwarded to onViewClicked, which tells the three views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvLatetime = Utils.findRequiredViewAsType(source, R.id.tv_latetime, "field 'tvLatetime'", TextView.class);
    target.rnCompanysproduct = Utils.findRequiredViewAsType(source, R.id.rn_companysproduct, "field 'rnCompanysproduct'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductJob = Utils.findRequiredViewAsType(source, R.id.tv_product_job, "field 'tvProductJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_levl, "field 'btnLevl' and method 'onViewClicked'");
    target.btnLevl = Utils.castView(view, R.id.btn_levl, "field 'btnLevl'", TextView.class);
    btnLevlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rnContact = Utils.findRequiredViewAsType(source, R.id.rn_contact, "field 'rnContact'", RelativeLayout.class);
    target.lnDetail = Utils.findRequiredViewAsType(source, R.id.ln_detail, "field 'lnDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanysProductActivity target = this.target;
    // A second unbind is refused, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.tvCompanyname = null;
    target.tvLatetime = null;
    target.rnCompanysproduct = null;
    target.tvDetail = null;
    target.tvProductName = null;
    target.tvProductJob = null;
    target.btnLevl = null;
    target.rnContact = null;
    target.lnDetail = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    btnLevlView.setOnClickListener(null);
    btnLevlView = null;
  }
}
