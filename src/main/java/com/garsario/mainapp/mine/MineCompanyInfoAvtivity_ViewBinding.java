package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

/**
 * Binds MineCompanyInfoAvtivity's layout into its fields and sends clicks on the title bar and the
 * introduction row to target.onViewClicked. unbind() clears them again.
 */
public class MineCompanyInfoAvtivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a second unbind then throws.
   */
  private MineCompanyInfoAvtivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View titleBarBackBtnView;

  private View titleBarrightView;

  private View mineCompanyEnintroductionView;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  public MineCompanyInfoAvtivity_ViewBinding(MineCompanyInfoAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a view of the wrong type, throws IllegalStateException naming the field, so
   * the layout must contain every id below.
   */
  public MineCompanyInfoAvtivity_ViewBinding(final MineCompanyInfoAvtivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and cast are split: the raw View gets the listener and is
    // stored here, and the cast copy goes to the activity.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Debouncing drops a second tap that arrives before the main thread has moved on, so a double
    // tap on back calls onViewClicked once.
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
    // From here to mineComapnyDintroduction, every view is bound without a listener.
    target.mineComapnyDname = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dname, "field 'mineComapnyDname'", TextView.class);
    target.mineCompanyName = Utils.findRequiredViewAsType(source, R.id.mine_company_name, "field 'mineCompanyName'", TextView.class);
    target.mineCompanyUsername = Utils.findRequiredViewAsType(source, R.id.mine_company_username, "field 'mineCompanyUsername'", TextView.class);
    // mineCompanyNodata is a RelativeLayout, not text, so it is bound with that type.
    target.mineCompanyNodata = Utils.findRequiredViewAsType(source, R.id.mine_company_nodata, "field 'mineCompanyNodata'", RelativeLayout.class);
    target.mineCompanyTelphone = Utils.findRequiredViewAsType(source, R.id.mine_company_telphone, "field 'mineCompanyTelphone'", TextView.class);
    target.mineCompanyMobilephone = Utils.findRequiredViewAsType(source, R.id.mine_company_mobilephone, "field 'mineCompanyMobilephone'", TextView.class);
    target.mineCompanyFax = Utils.findRequiredViewAsType(source, R.id.mine_company_fax, "field 'mineCompanyFax'", TextView.class);
    target.mineCompanyEmail = Utils.findRequiredViewAsType(source, R.id.mine_company_email, "field 'mineCompanyEmail'", TextView.class);
    target.mineCompanyGrade = Utils.findRequiredViewAsType(source, R.id.mine_company_grade, "field 'mineCompanyGrade'", TextView.class);
    // mineMapRight is an ImageView, bound like the texts with no listener.
    target.mineMapRight = Utils.findRequiredViewAsType(source, R.id.mine_map_right, "field 'mineMapRight'", ImageView.class);
    target.mineComapnyDproduct = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dproduct, "field 'mineComapnyDproduct'", TextView.class);
    target.mineComapnyDctype = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dctype, "field 'mineComapnyDctype'", TextView.class);
    target.mineComapnyDcontact = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dcontact, "field 'mineComapnyDcontact'", TextView.class);
    target.mineComapnyDtelphone = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dtelphone, "field 'mineComapnyDtelphone'", TextView.class);
    target.mineComapnyDmobilephone = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dmobilephone, "field 'mineComapnyDmobilephone'", TextView.class);
    target.mineComapnyDfax = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dfax, "field 'mineComapnyDfax'", TextView.class);
    target.mineComapnyDemail = Utils.findRequiredViewAsType(source, R.id.mine_comapny_demail, "field 'mineComapnyDemail'", TextView.class);
    target.mineComapnyDadress = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dadress, "field 'mineComapnyDadress'", TextView.class);
    target.mineComapnyDintroduction = Utils.findRequiredViewAsType(source, R.id.mine_comapny_dintroduction, "field 'mineComapnyDintroduction'", TextView.class);
    // Among the details, only this row is clickable. It calls onViewClicked with the row as v,
    // while mineComapnyDintroduction above just holds the text.
    view = Utils.findRequiredView(source, R.id.mine_company_enintroduction, "field 'mineCompanyEnintroduction' and method 'onViewClicked'");
    target.mineCompanyEnintroduction = Utils.castView(view, R.id.mine_company_enintroduction, "field 'mineCompanyEnintroduction'", RelativeLayout.class);
    mineCompanyEnintroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineCompanyInfoAvtivity target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references once the binding ends.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titleBarright = null;
    target.mineComapnyDname = null;
    target.mineCompanyName = null;
    target.mineCompanyUsername = null;
    target.mineCompanyNodata = null;
    target.mineCompanyTelphone = null;
    target.mineCompanyMobilephone = null;
    target.mineCompanyFax = null;
    target.mineCompanyEmail = null;
    target.mineCompanyGrade = null;
    target.mineMapRight = null;
    target.mineComapnyDproduct = null;
    target.mineComapnyDctype = null;
    target.mineComapnyDcontact = null;
    target.mineComapnyDtelphone = null;
    target.mineComapnyDmobilephone = null;
    target.mineComapnyDfax = null;
    target.mineComapnyDemail = null;
    target.mineComapnyDadress = null;
    target.mineComapnyDintroduction = null;
    target.mineCompanyEnintroduction = null;

    // Clearing each listener removes the anonymous class's reference to the activity, so none of
    // these views keeps it alive.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarrightView.setOnClickListener(null);
    titleBarrightView = null;
    mineCompanyEnintroductionView.setOnClickListener(null);
    mineCompanyEnintroductionView = null;
  }
}
