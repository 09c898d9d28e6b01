/*
 * Fills DiamondsActivity's view fields by resource id and routes clicks on the back button, the
 * category label and its container to onViewClicked, then clears everything in unbind. The
 * one-argument constructor searches the window's decor view, so it needs the content view set
 * first, which onCreate does before ButterKnife.bind.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.GridView;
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

public class DiamondsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call throw.
   */
  private DiamondsActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f09049b;

  private View view7f0904f9;

  private View view7f09020c;

  public DiamondsActivity_ViewBinding(DiamondsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiamondsActivity_ViewBinding(final DiamondsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is not found under source, so
    // layout and fields must agree.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // The debouncing listener ignores rapid repeated clicks and then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.producePriceGridView = Utils.findRequiredViewAsType(source, R.id.producePriceGridView, "field 'producePriceGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liner, "field 'liner' and method 'onViewClicked'");
    target.liner = Utils.castView(view, R.id.liner, "field 'liner'", LinearLayout.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.rcDiamonds = Utils.findRequiredViewAsType(source, R.id.rc_diamonds, "field 'rcDiamonds'", RecyclerView.class);
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.lnDiamonds = Utils.findRequiredViewAsType(source, R.id.ln_diamonds, "field 'lnDiamonds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiamondsActivity target = this.target;
    // Guards against unbinding twice; target is read into a local before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.producePriceGridView = null;
    target.tvContent = null;
    target.liner = null;
    target.noData = null;
    target.rcDiamonds = null;
    target.productRefresh = null;
    target.lnDiamonds = null;

    // Detaching the listeners removes their references to the activity along with the cleared
    // fields.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
