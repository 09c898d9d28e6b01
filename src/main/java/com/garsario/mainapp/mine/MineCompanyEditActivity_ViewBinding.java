/*
 * Finds every view of the company edit form, in the decor view or a given root, and stores each on
 * the activity. Eight clickable views get debouncing listeners that all call the one
 * onViewClicked, which has to tell them apart by view id. Those eight are also kept in this
 * binding so unbind can detach their listeners. unbind must follow binding and run only once: it
 * nulls target and throws on a repeat.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

/**
 * Binds MineCompanyEditActivity's form into its fields and sends clicks on the title bar, the
 * pickers' rows, the company name and the introduction to target.onViewClicked.
 */
public class MineCompanyEditActivity_ViewBinding implements Unbinder {
  private MineCompanyEditActivity target;

  /**
   * Each of these eight fields holds one clickable view so unbind can still reach it after the
   * activity's fields are nulled. Only views that get a click listener are kept here.
   */
  private View titleBarBackBtnView;

  private View titleBarrightView;

  private View mineCompanyRneadressView;

  private View mineCompanyRnecompanytypeView;

  private View mineCompanyRnenatureView;

  private View mineCompanyRneproductView;

  private View mineCompanyEcompanynameView;

  private View mineCompanyEintroductionView;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  public MineCompanyEditActivity_ViewBinding(MineCompanyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the form's views. A missing id, or a view of the wrong type,
   * throws IllegalStateException naming the field.
   */
  public MineCompanyEditActivity_ViewBinding(final MineCompanyEditActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and cast are split: the raw View gets the listener and is
    // stored here, and the cast copy goes to the activity.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Debouncing drops a second tap that arrives before the main thread has moved on, so a double
    // tap on a control opens its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title text is only bound; it has no listener.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarright, "field 'titleBarright' and method 'onViewClicked'");
    target.titleBarright = Utils.castView(view, R.id.titleBarright, "field 'titleBarright'", TextView.class);
    titleBarrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The company name is a clickable TextView, not an EditText, so its value changes through
    // onViewClicked rather than by typing in place.
    view = Utils.findRequiredView(source, R.id.mine_company_ecompanyname, "field 'mineCompanyEcompanyname' and method 'onViewClicked'");
    target.mineCompanyEcompanyname = Utils.castView(view, R.id.mine_company_ecompanyname, "field 'mineCompanyEcompanyname'", TextView.class);
    mineCompanyEcompanynameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Contact, phones, fax and email are EditTexts that take input directly, so they get no
    // listeners.
    target.mineCompanyEcontact = Utils.findRequiredViewAsType(source, R.id.mine_company_econtact, "field 'mineCompanyEcontact'", EditText.class);
    target.mineCompanyEmobilephone = Utils.findRequiredViewAsType(source, R.id.mine_company_emobilephone, "field 'mineCompanyEmobilephone'", EditText.class);
    target.mineCompanyEtelphone = Utils.findRequiredViewAsType(source, R.id.mine_company_etelphone, "field 'mineCompanyEtelphone'", EditText.class);
    target.mineCompanyEfax = Utils.findRequiredViewAsType(source, R.id.mine_company_efax, "field 'mineCompanyEfax'", EditText.class);
    target.mineCompanyEemail = Utils.findRequiredViewAsType(source, R.id.mine_company_eemail, "field 'mineCompanyEemail'", EditText.class);
    // The company type text is display-only; taps on it reach onViewClicked through its row,
    // mineCompanyRnecompanytype, below.
    target.mineCompanyEcompanytype = Utils.findRequiredViewAsType(source, R.id.mine_company_ecompanytype, "field 'mineCompanyEcompanytype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_company_eintroduction, "field 'mineCompanyEintroduction' and method 'onViewClicked'");
    target.mineCompanyEintroduction = Utils.castView(view, R.id.mine_company_eintroduction, "field 'mineCompanyEintroduction'", TextView.class);
    mineCompanyEintroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Address, nature and product texts are display-only in the same way; their rows below carry
    // the clicks.
    target.mineCompanyEadress = Utils.findRequiredViewAsType(source, R.id.mine_company_eadress, "field 'mineCompanyEadress'", TextView.class);
    target.mineCompanyEnature = Utils.findRequiredViewAsType(source, R.id.mine_company_enature, "field 'mineCompanyEnature'", TextView.class);
    target.mineCompanyEproduct = Utils.findRequiredViewAsType(source, R.id.mine_company_eproduct, "field 'mineCompanyEproduct'", TextView.class);
    // The detail address, province and city fields are EditTexts, bound without listeners.
    target.mineCompanyEdetailadress = Utils.findRequiredViewAsType(source, R.id.mine_company_edetailadress, "field 'mineCompanyEdetailadress'", EditText.class);
    target.mineCompanyEdetailadressProvice = Utils.findRequiredViewAsType(source, R.id.mine_company_edetailadress_provice, "field 'mineCompanyEdetailadressProvice'", EditText.class);
    target.mineCompanyEdetailadressCity = Utils.findRequiredViewAsType(source, R.id.mine_company_edetailadress_city, "field 'mineCompanyEdetailadressCity'", EditText.class);
    // Each of these four rows calls onViewClicked with itself as v, so the handler sees the row's
    // id, not the id of the text inside it.
    view = Utils.findRequiredView(source, R.id.mine_company_rnecompanytype, "field 'mineCompanyRnecompanytype' and method 'onViewClicked'");
    target.mineCompanyRnecompanytype = Utils.castView(view, R.id.mine_company_rnecompanytype, "field 'mineCompanyRnecompanytype'", RelativeLayout.class);
    mineCompanyRnecompanytypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_company_rneadress, "field 'mineCompanyRneadress' and method 'onViewClicked'");
    target.mineCompanyRneadress = Utils.castView(view, R.id.mine_company_rneadress, "field 'mineCompanyRneadress'", RelativeLayout.class);
    mineCompanyRneadressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_company_rnenature, "field 'mineCompanyRnenature' and method 'onViewClicked'");
    target.mineCompanyRnenature = Utils.castView(view, R.id.mine_company_rnenature, "field 'mineCompanyRnenature'", RelativeLayout.class);
    mineCompanyRnenatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_company_rneproduct, "field 'mineCompanyRneproduct' and method 'onViewClicked'");
    target.mineCompanyRneproduct = Utils.castView(view, R.id.mine_company_rneproduct, "field 'mineCompanyRneproduct'", RelativeLayout.class);
    mineCompanyRneproductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linerAdress is bound as a plain LinearLayout field with no listener.
    target.linerAdress = Utils.findRequiredViewAsType(source, R.id.liner_adress, "field 'linerAdress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCompanyEditActivity target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references once the binding ends.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titleBarright = null;
    target.mineCompanyEcompanyname = null;
    target.mineCompanyEcontact = null;
    target.mineCompanyEmobilephone = null;
    target.mineCompanyEtelphone = null;
    target.mineCompanyEfax = null;
    target.mineCompanyEemail = null;
    target.mineCompanyEcompanytype = null;
    target.mineCompanyEintroduction = null;
    target.mineCompanyEadress = null;
    target.mineCompanyEnature = null;
    target.mineCompanyEproduct = null;
    target.mineCompanyEdetailadress = null;
    target.mineCompanyEdetailadressProvice = null;
    target.mineCompanyEdetailadressCity = null;
    target.mineCompanyRnecompanytype = null;
    target.mineCompanyRneadress = null;
    target.mineCompanyRnenature = null;
    target.mineCompanyRneproduct = null;
    target.linerAdress = null;

    // Clearing each listener removes the anonymous class's reference to the activity, so none of
    // these views keeps it alive.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarrightView.setOnClickListener(null);
    titleBarrightView = null;
    mineCompanyRneadressView.setOnClickListener(null);
    mineCompanyRneadressView = null;
    mineCompanyRnecompanytypeView.setOnClickListener(null);
    mineCompanyRnecompanytypeView = null;
    mineCompanyRnenatureView.setOnClickListener(null);
    mineCompanyRnenatureView = null;
    mineCompanyRneproductView.setOnClickListener(null);
    mineCompanyRneproductView = null;
    mineCompanyEcompanynameView.setOnClickListener(null);
    mineCompanyEcompanynameView = null;
    mineCompanyEintroductionView.setOnClickListener(null);
    mineCompanyEintroductionView = null;
  }
}
