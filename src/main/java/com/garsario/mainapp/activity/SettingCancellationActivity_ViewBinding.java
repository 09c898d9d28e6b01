/*
 * Connects SettingCancellationActivity's view fields to views found under a source view. It routes
 * clicks from the back button, the six labels and the commit button to the activity's
 * onViewClicked. The constructor looks up each view by id through Utils, which fails when a
 * required view is missing or has the wrong type. It also keeps the clickable views so that unbind
 * can detach their listeners. unbind nulls the activity's view fields and the stored views, and
 * works only once; a second call throws IllegalStateException.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class SettingCancellationActivity_ViewBinding implements Unbinder {
  private SettingCancellationActivity target;

  private View titleBarBackBtnView;

  private View tvCbOneView;

  private View tvCbTwoView;

  private View tvCbThreeView;

  private View tvCbFourView;

  private View tvCbFiveView;

  private View tvCbSixView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * installed the layout.
   */
  public SettingCancellationActivity_ViewBinding(SettingCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingCancellationActivity_ViewBinding(final SettingCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // DebouncingOnClickListener forwards the click to doClick and suppresses repeated clicks fired
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that only display text or hold state get no listener and no stored reference, so
    // unbind has nothing to detach for them.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.tvUsernum = Utils.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cb_one, "field 'tvCbOne' and method 'onViewClicked'");
    target.tvCbOne = Utils.castView(view, R.id.tv_cb_one, "field 'tvCbOne'", TextView.class);
    tvCbOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cb_two, "field 'tvCbTwo' and method 'onViewClicked'");
    target.tvCbTwo = Utils.castView(view, R.id.tv_cb_two, "field 'tvCbTwo'", TextView.class);
    tvCbTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cb_three, "field 'tvCbThree' and method 'onViewClicked'");
    target.tvCbThree = Utils.castView(view, R.id.tv_cb_three, "field 'tvCbThree'", TextView.class);
    tvCbThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cb_four, "field 'tvCbFour' and method 'onViewClicked'");
    target.tvCbFour = Utils.castView(view, R.id.tv_cb_four, "field 'tvCbFour'", TextView.class);
    tvCbFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cb_five, "field 'tvCbFive' and method 'onViewClicked'");
    target.tvCbFive = Utils.castView(view, R.id.tv_cb_five, "field 'tvCbFive'", TextView.class);
    tvCbFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text field gets no click listener; the activity reacts to it through the checkbox
    // listeners it sets in initView.
    target.edOtherPlatform = Utils.findRequiredViewAsType(source, R.id.ed_other_platform, "field 'edOtherPlatform'", EditText.class);
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cb_six, "field 'tvCbSix' and method 'onViewClicked'");
    target.tvCbSix = Utils.castView(view, R.id.tv_cb_six, "field 'tvCbSix'", TextView.class);
    tvCbSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound after checkbox6 and before the commit button. Each lookup is independent, so the order
    // only decides which missing view is reported first.
    target.edOtherReason = Utils.findRequiredViewAsType(source, R.id.ed_other_reason, "field 'edOtherReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reading target, then clearing it before anything else, makes a repeated call fail fast.
   * Detaching the listeners stops the stored views from calling back into the activity.
   */
  @Override
  public void unbind() {
    SettingCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvUsernum = null;
    target.tvUsername = null;
    target.tvCompanyname = null;
    target.checkbox1 = null;
    target.tvCbOne = null;
    target.checkbox2 = null;
    target.tvCbTwo = null;
    target.checkbox3 = null;
    target.tvCbThree = null;
    target.checkbox4 = null;
    target.tvCbFour = null;
    target.checkbox5 = null;
    target.tvCbFive = null;
    target.edOtherPlatform = null;
    target.checkbox6 = null;
    target.tvCbSix = null;
    target.edOtherReason = null;
    target.tvCommit = null;

    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    tvCbOneView.setOnClickListener(null);
    tvCbOneView = null;
    tvCbTwoView.setOnClickListener(null);
    tvCbTwoView = null;
    tvCbThreeView.setOnClickListener(null);
    tvCbThreeView = null;
    tvCbFourView.setOnClickListener(null);
    tvCbFourView = null;
    tvCbFiveView.setOnClickListener(null);
    tvCbFiveView = null;
    tvCbSixView.setOnClickListener(null);
    tvCbSixView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
