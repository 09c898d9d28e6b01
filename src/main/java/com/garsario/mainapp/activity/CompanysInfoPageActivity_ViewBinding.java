/*
 * Resolves CompanysInfoPageActivity's views by id into its fields and sends taps on three of them,
 * the back button, the share button and the phone icon, to the single onViewClicked. Bindings live
 * from construction until unbind, which empties the fields and removes the three listeners in one
 * call.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class CompanysInfoPageActivity_ViewBinding implements Unbinder {
  private CompanysInfoPageActivity target;

  /**
   * One saved view per click target, needed only by unbind.
   */
  private View shareBtnView;
  private View ivPhoneView;
  private View titleBarBackBtnView;

  public CompanysInfoPageActivity_ViewBinding(CompanysInfoPageActivity target) {
    // Convenience form: binds against the whole window, which must already hold the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanysInfoPageActivity_ViewBinding(final CompanysInfoPageActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped first so the same reference can be both cast into the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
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
    target.btnLevl = Utils.findRequiredViewAsType(source, R.id.btn_levl, "field 'btnLevl'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // ivPhone is the only tappable view besides the title-bar buttons; onViewClicked receives it
    // and must handle its id.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // Debounced: a second tap arriving before the listener re-enables itself is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    // Plain text fields are located without listeners; a missing id or wrong type throws
    // IllegalStateException naming the field.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCompanytype = Utils.findRequiredViewAsType(source, R.id.tv_companytype, "field 'tvCompanytype'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanysInfoPageActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding reports itself as unbound even before the fields are reset.
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.tvCompanyname = null;
    target.btnLevl = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.tvAdress = null;
    target.tvUsername = null;
    target.tvEmail = null;
    target.tvCompanytype = null;
    target.tvProduct = null;
    target.tvDetail = null;

    // Listeners are removed from the saved views, not through the now-null target fields.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
