/*
 * Wires a MineFragment to its layout through ButterKnife: the constructor looks up twenty-eight
 * views by id, stores each in the fragment's matching field, and gives fourteen of them a
 * debounced click listener that forwards to the fragment's onViewClicked(View). The clickable
 * views are also kept in this object's own fields, which unbind() uses to detach listeners after
 * it has cleared the fragment's fields. One binding covers one root view, and unbind() ends it; a
 * second unbind() throws. Any missing or mistyped view id makes construction fail with an
 * IllegalStateException.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null value marks that the bindings were
   * cleared.
   */
  private MineFragment target;

  /**
   * Private copy of a clickable view, held only for unbind(): target.mineMenberinfo is nulled
   * before listeners are removed, so this reference is what lets setOnClickListener(null) still
   * reach the view. The thirteen fields after it hold the other clickable views the same way.
   */
  private View mineMenberinfoView;

  private View mineWeidengluView;

  private View mineServiceView;

  private View mineCollectView;

  private View mineCompanyView;

  private View mineMapView;

  private View mineTextEquityView;

  private View mineEquityMoreView;

  private View mineCustomerView;

  private View mineGuideView;

  private View mineFeedbackView;

  private View mineAboutView;

  private View mineSettingView;

  private View mineDowloadeView;

  /**
   * source is the root searched for every id. Each description string given to the Utils helpers
   * is used only in the exception message, so a failure names the field and, for clickable views,
   * the handler onViewClicked.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Header views that only show data use findRequiredViewAsType, which joins the lookup and the
    // class check; they get no listener and no private copy.
    target.mineTx = Utils.findRequiredViewAsType(source, R.id.mine_tx, "field 'mineTx'", ImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineGrade = Utils.findRequiredViewAsType(source, R.id.mine_grade, "field 'mineGrade'", ImageView.class);
    target.mineVipDescribe = Utils.findRequiredViewAsType(source, R.id.mine_vip_describe, "field 'mineVipDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_menberinfo, "field 'mineMenberinfo' and method 'onViewClicked'");
    target.mineMenberinfo = Utils.castView(view, R.id.mine_menberinfo, "field 'mineMenberinfo'", TextView.class);
    mineMenberinfoView = view;
    // DebouncingOnClickListener ignores a click that comes while it is still disabled from the
    // previous one, until it re-enables itself on the main thread, then calls target.onViewClicked
    // with the tapped view. All fourteen listeners call that one method, so onViewClicked must
    // branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineRnDenglu and mineWeidenglu are both bound every time; whichever one the fragment hides,
    // its id must still be in the layout or binding fails.
    target.mineRnDenglu = Utils.findRequiredViewAsType(source, R.id.mine_rn_denglu, "field 'mineRnDenglu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_weidenglu, "field 'mineWeidenglu' and method 'onViewClicked'");
    target.mineWeidenglu = Utils.castView(view, R.id.mine_weidenglu, "field 'mineWeidenglu'", TextView.class);
    mineWeidengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service, "field 'mineService' and method 'onViewClicked'");
    target.mineService = Utils.castView(view, R.id.mine_service, "field 'mineService'", TextView.class);
    mineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "field 'mineCollect' and method 'onViewClicked'");
    target.mineCollect = Utils.castView(view, R.id.mine_collect, "field 'mineCollect'", TextView.class);
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_company, "field 'mineCompany' and method 'onViewClicked'");
    target.mineCompany = Utils.castView(view, R.id.mine_company, "field 'mineCompany'", TextView.class);
    mineCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_map, "field 'mineMap' and method 'onViewClicked'");
    target.mineMap = Utils.castView(view, R.id.mine_map, "field 'mineMap'", TextView.class);
    mineMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_equity, "field 'mineTextEquity' and method 'onViewClicked'");
    target.mineTextEquity = Utils.castView(view, R.id.mine_text_equity, "field 'mineTextEquity'", TextView.class);
    mineTextEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineRnEquity is only located and cast as a RecyclerView here; any adapter or layout manager
    // has to be set by the fragment.
    target.mineRnEquity = Utils.findRequiredViewAsType(source, R.id.mine_rn_equity, "field 'mineRnEquity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_equity_more, "field 'mineEquityMore' and method 'onViewClicked'");
    target.mineEquityMore = Utils.castView(view, R.id.mine_equity_more, "field 'mineEquityMore'", TextView.class);
    mineEquityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here each row is a clickable RelativeLayout with its icon bound on its own as a plain
    // ImageView; the listener sits on the RelativeLayout, not on the icon.
    target.minecustomerIcon = Utils.findRequiredViewAsType(source, R.id.minecustomerIcon, "field 'minecustomerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_customer, "field 'mineCustomer' and method 'onViewClicked'");
    target.mineCustomer = Utils.castView(view, R.id.mine_customer, "field 'mineCustomer'", RelativeLayout.class);
    mineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineguideIcon = Utils.findRequiredViewAsType(source, R.id.mineguideIcon, "field 'mineguideIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_guide, "field 'mineGuide' and method 'onViewClicked'");
    target.mineGuide = Utils.castView(view, R.id.mine_guide, "field 'mineGuide'", RelativeLayout.class);
    mineGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.minefeedbackIcon = Utils.findRequiredViewAsType(source, R.id.minefeedbackIcon, "field 'minefeedbackIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'onViewClicked'");
    target.mineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mineFeedback'", RelativeLayout.class);
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineaboutIcon = Utils.findRequiredViewAsType(source, R.id.mineaboutIcon, "field 'mineaboutIcon'", ImageView.class);
    // tvAbot and mineVersion are bound among the about row's lookups but get no listener; only
    // mine_about itself forwards clicks to onViewClicked.
    target.tvAbot = Utils.findRequiredViewAsType(source, R.id.tv_abot, "field 'tvAbot'", TextView.class);
    target.mineVersion = Utils.findRequiredViewAsType(source, R.id.mine_version, "field 'mineVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'mineAbout' and method 'onViewClicked'");
    target.mineAbout = Utils.castView(view, R.id.mine_about, "field 'mineAbout'", RelativeLayout.class);
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.minesettingIcon = Utils.findRequiredViewAsType(source, R.id.minesettingIcon, "field 'minesettingIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", RelativeLayout.class);
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.minedowloadeIcon = Utils.findRequiredViewAsType(source, R.id.minedowloadeIcon, "field 'minedowloadeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_dowloade, "field 'mineDowloade' and method 'onViewClicked'");
    target.mineDowloade = Utils.castView(view, R.id.mine_dowloade, "field 'mineDowloade'", RelativeLayout.class);
    mineDowloadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes unbind()
    // one-shot: a repeat call hits the null check and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the views be collected once the fragment outlives
    // its view; after this the fragment must not read these fields until a new binding is made.
    target.mineTx = null;
    target.mineName = null;
    target.mineGrade = null;
    target.mineVipDescribe = null;
    target.mineMenberinfo = null;
    target.mineRnDenglu = null;
    target.mineWeidenglu = null;
    target.mineService = null;
    target.mineCollect = null;
    target.mineCompany = null;
    target.mineMap = null;
    target.mineTextEquity = null;
    target.mineRnEquity = null;
    target.mineEquityMore = null;
    target.minecustomerIcon = null;
    target.mineCustomer = null;
    target.mineguideIcon = null;
    target.mineGuide = null;
    target.minefeedbackIcon = null;
    target.mineFeedback = null;
    target.mineaboutIcon = null;
    target.tvAbot = null;
    target.mineVersion = null;
    target.mineAbout = null;
    target.minesettingIcon = null;
    target.mineSetting = null;
    target.minedowloadeIcon = null;
    target.mineDowloade = null;

    // Detaching uses this object's saved copies, since the fragment's fields are already null.
    // Each anonymous listener captures target, so one left attached would keep the fragment
    // reachable from the view and could still call onViewClicked.
    mineMenberinfoView.setOnClickListener(null);
    mineMenberinfoView = null;
    mineWeidengluView.setOnClickListener(null);
    mineWeidengluView = null;
    mineServiceView.setOnClickListener(null);
    mineServiceView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    mineCompanyView.setOnClickListener(null);
    mineCompanyView = null;
    mineMapView.setOnClickListener(null);
    mineMapView = null;
    mineTextEquityView.setOnClickListener(null);
    mineTextEquityView = null;
    mineEquityMoreView.setOnClickListener(null);
    mineEquityMoreView = null;
    mineCustomerView.setOnClickListener(null);
    mineCustomerView = null;
    mineGuideView.setOnClickListener(null);
    mineGuideView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    // Nulling each saved view after detaching leaves this object holding no views, so keeping the
    // Unbinder around after unbind() does not keep the layout alive.
    mineDowloadeView.setOnClickListener(null);
    mineDowloadeView = null;
  }
}
