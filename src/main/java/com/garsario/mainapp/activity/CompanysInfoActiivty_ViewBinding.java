/*
 * Wires CompanysInfoActiivty to its layout: each view id is resolved once into the activity's
 * field, and the back and share buttons forward their clicks to onViewClicked. Later clicks do
 * nothing but that forwarding; unbind clears the fields and the two listeners, after which the
 * binding object cannot be reused.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.view.FolderCompanyTextView;
import com.google.android.material.tabs.TabLayout;

public class CompanysInfoActiivty_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private CompanysInfoActiivty target;

  /**
   * References to the clickable views, kept so unbind can detach exactly the listeners it set.
   */
  private View shareBtnView;
  private View titleBarBackBtnView;

  public CompanysInfoActiivty_ViewBinding(CompanysInfoActiivty target) {
    // The decor view is searched, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanysInfoActiivty_ViewBinding(final CompanysInfoActiivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is
    // absent; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // A fresh debouncing listener per view; it ignores a rapid second tap and hands the clicked
    // view to onViewClicked, which decides by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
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
    target.tvMatching = Utils.findRequiredViewAsType(source, R.id.tv_matching, "field 'tvMatching'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    // Cast to the custom FolderCompanyTextView, so the activity's tvIntroduction field and the
    // layout element must both be that type.
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", FolderCompanyTextView.class);
    target.tabCompanyinfo = Utils.findRequiredViewAsType(source, R.id.tab_companyinfo, "field 'tabCompanyinfo'", TabLayout.class);
    target.rnCompanyinfo = Utils.findRequiredViewAsType(source, R.id.rn_companyinfo, "field 'rnCompanyinfo'", RecyclerView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanysInfoActiivty target = this.target;
    // unbind is one-shot: a second call throws rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views once unbound, so code running later
    // must not use them.
    target.titleBarBackBtn = null;
    target.loading = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.tvCompanyname = null;
    target.btnLevl = null;
    target.tvMatching = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.tvContact = null;
    target.tvEmail = null;
    target.companyType = null;
    target.tvIntroduction = null;
    target.tabCompanyinfo = null;
    target.rnCompanyinfo = null;
    target.tvLoad = null;

    // Detaches the listeners so the views stop forwarding taps to an activity that has been
    // unbound.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
  }
}
