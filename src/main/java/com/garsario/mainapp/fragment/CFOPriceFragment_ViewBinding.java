/*
 * Binds 17 views of a price screen's layout to fields of a CFOPriceFragment and sends taps on
 * three of them to the fragment's one onViewClicked(View) method. Each view is found by id in the
 * given root, and the lookup throws, naming the field, if the view is missing or of another type.
 * The three clickable views are also kept here so that unbind can remove their listeners after the
 * fragment's fields are cleared. unbind nulls target first, so any later call throws.
 */
package com.garsario.mainapp.fragment;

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
import com.google.android.material.tabs.TabLayout;

public class CFOPriceFragment_ViewBinding implements Unbinder {
  private CFOPriceFragment target;

  /**
   * The three clickable views, retained so that unbind can detach their listeners without relying
   * on the fragment's fields.
   */
  private View productGoToLoginClickView;
  private View tvCfoSerchClickView;
  private View ivShareClickView;

  /**
   * Runs against an already-inflated source view. An absent id such as R.id.cfo_rc makes
   * findRequiredViewAsType throw IllegalStateException before any later field is bound, which
   * leaves the fragment partly filled.
   */
  public CFOPriceFragment_ViewBinding(final CFOPriceFragment target, View source) {
    this.target = target;

    View view;
    target.cfoRc = Utils.findRequiredViewAsType(source, R.id.cfo_rc, "field 'cfoRc'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.productGoToLogin, "field 'productGoToLogin' and method 'onViewClicked'");
    target.productGoToLogin = Utils.castView(view, R.id.productGoToLogin, "field 'productGoToLogin'", TextView.class);
    productGoToLoginClickView = view;
    // Debounced so that rapid repeat taps reach onViewClicked once. The handler is shared and must
    // branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views, through tvZdie and rnType, are bound for reading only. rnType is cast to
    // RelativeLayout, so the layout must declare that type under rn_type.
    target.CFOLayout = Utils.findRequiredViewAsType(source, R.id.CFOLayout, "field 'CFOLayout'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.contentLoadingTip = Utils.findRequiredViewAsType(source, R.id.contentLoadingTip, "field 'contentLoadingTip'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tabFragCfo = Utils.findRequiredViewAsType(source, R.id.tab_frag_cfo, "field 'tabFragCfo'", TabLayout.class);
    target.edCfoAdress = Utils.findRequiredViewAsType(source, R.id.ed_cfo_adress, "field 'edCfoAdress'", EditText.class);
    target.edCfoPh = Utils.findRequiredViewAsType(source, R.id.ed_cfo_ph, "field 'edCfoPh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cfo_serch, "field 'tvCfoSerch' and method 'onViewClicked'");
    target.tvCfoSerch = Utils.castView(view, R.id.tv_cfo_serch, "field 'tvCfoSerch'", TextView.class);
    tvCfoSerchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    target.tvAvge = Utils.findRequiredViewAsType(source, R.id.tv_avge, "field 'tvAvge'", TextView.class);
    target.tvZdie = Utils.findRequiredViewAsType(source, R.id.tv_zdie, "field 'tvZdie'", TextView.class);
    target.rnType = Utils.findRequiredViewAsType(source, R.id.rn_type, "field 'rnType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CFOPriceFragment target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cfoRc = null;
    target.productRefresh = null;
    target.productGoToLogin = null;
    target.CFOLayout = null;
    target.loading = null;
    target.contentLoadingTip = null;
    target.tvLogin = null;
    target.tvLoading = null;
    target.tabFragCfo = null;
    target.edCfoAdress = null;
    target.edCfoPh = null;
    target.tvCfoSerch = null;
    target.tvPh = null;
    target.tvAvge = null;
    target.tvZdie = null;
    target.rnType = null;
    target.ivShare = null;

    // Listener removal uses the retained views, since the fragment's own references were cleared
    // just above.
    productGoToLoginClickView.setOnClickListener(null);
    productGoToLoginClickView = null;
    tvCfoSerchClickView.setOnClickListener(null);
    tvCfoSerchClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
  }
}
