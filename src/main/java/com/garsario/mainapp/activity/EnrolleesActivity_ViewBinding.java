/*
 * Connects EnrolleesActivity's view fields to the views in its layout and sends clicks from five
 * of them to the activity's single onViewClicked handler. unbind undoes all of it. The constructor
 * looks up each view by id under the source view and writes it straight into the activity's
 * fields, so those fields must not be private. The five clickable views are also kept in private
 * fields here, because unbind still needs them after it has cleared the activity's references.
 * unbind may be called once; a second call throws.
 */
package com.garsario.mainapp.activity;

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

public class EnrolleesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings were
   * already released.
   */
  private EnrolleesActivity target;

  /**
   * Each clickable view is held apart from the activity's field, so unbind can still reach it to
   * detach its listener after the activity's field is set to null.
   */
  private View titleBarBackBtnView;
  private View shareBtnView;
  private View lnQyxzView;
  private View codeViefyView;
  private View enrolleesCommitView;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's content hierarchy; call it only after setContentView.
   */
  public EnrolleesActivity_ViewBinding(EnrolleesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnrolleesActivity_ViewBinding(final EnrolleesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is
    // missing, so a layout without the view fails here at bind time, not later when the field is
    // used.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the type does not match.
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // All five clickable views share target.onViewClicked, which must tell them apart by view id;
    // the debouncing listener drops a rapid repeat tap so the handler does not fire twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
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
    target.caves = Utils.findRequiredViewAsType(source, R.id.caves, "field 'caves'", TextView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ed_qymc = Utils.findRequiredViewAsType(source, R.id.ed_qymc, "field 'ed_qymc'", EditText.class);
    target.tv_qyxz = Utils.findRequiredViewAsType(source, R.id.tv_qyxz, "field 'tv_qyxz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_qyxz, "field 'ln_qyxz' and method 'onViewClicked'");
    target.ln_qyxz = Utils.castView(view, R.id.ln_qyxz, "field 'ln_qyxz'", LinearLayout.class);
    lnQyxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rn_xz = Utils.findRequiredViewAsType(source, R.id.rn_xz, "field 'rn_xz'", LinearLayout.class);
    target.ed_qyjj = Utils.findRequiredViewAsType(source, R.id.ed_qyjj, "field 'ed_qyjj'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_job = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'ed_job'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_phonecode = Utils.findRequiredViewAsType(source, R.id.ed_phonecode, "field 'ed_phonecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_viefy, "field 'tv_code_viefy' and method 'onViewClicked'");
    target.tv_code_viefy = Utils.castView(view, R.id.tv_code_viefy, "field 'tv_code_viefy'", TextView.class);
    codeViefyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.commentenroll = Utils.findRequiredViewAsType(source, R.id.commentenroll, "field 'commentenroll'", RecyclerView.class);
    target.ed_sale = Utils.findRequiredViewAsType(source, R.id.ed_sale, "field 'ed_sale'", EditText.class);
    target.ed_buy = Utils.findRequiredViewAsType(source, R.id.ed_buy, "field 'ed_buy'", EditText.class);
    target.ed_appointment = Utils.findRequiredViewAsType(source, R.id.ed_appointment, "field 'ed_appointment'", EditText.class);
    target.ed_remake = Utils.findRequiredViewAsType(source, R.id.ed_remake, "field 'ed_remake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enrollees_commit, "field 'enrollees_commit' and method 'onViewClicked'");
    target.enrollees_commit = Utils.castView(view, R.id.enrollees_commit, "field 'enrollees_commit'", TextView.class);
    enrolleesCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_canhuiname = Utils.findRequiredViewAsType(source, R.id.tv_canhuiname, "field 'tv_canhuiname'", TextView.class);
    target.rn_canhuifei = Utils.findRequiredViewAsType(source, R.id.rn_canhuifei, "field 'rn_canhuifei'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fields below can still be
    // nulled after this binding marks itself unbound.
    EnrolleesActivity target = this.target;
    // Guards against a second unbind; by then the activity fields and the listener views have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so the views can
    // be collected even if the activity object is still reachable.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.caves = null;
    target.tv_titles = null;
    target.tv_times = null;
    target.tv_adress = null;
    target.tv_price = null;
    target.ed_qymc = null;
    target.tv_qyxz = null;
    target.ln_qyxz = null;
    target.rn_xz = null;
    target.ed_qyjj = null;
    target.ed_name = null;
    target.ed_job = null;
    target.ed_phone = null;
    target.ed_phonecode = null;
    target.tv_code_viefy = null;
    target.ed_email = null;
    target.commentenroll = null;
    target.ed_sale = null;
    target.ed_buy = null;
    target.ed_appointment = null;
    target.ed_remake = null;
    target.enrollees_commit = null;
    target.tv_canhuiname = null;
    target.rn_canhuifei = null;

    // The anonymous listeners capture the activity, so clearing them removes the path from the
    // views back to the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    lnQyxzView.setOnClickListener(null);
    lnQyxzView = null;
    codeViefyView.setOnClickListener(null);
    codeViefyView = null;
    enrolleesCommitView.setOnClickListener(null);
    enrolleesCommitView = null;
  }
}
