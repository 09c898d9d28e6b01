/*
 * Connects a MineMapActivity to the views in its layout and sends clicks from four of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id, checks it
 * against the field's widget type and stores it on the activity. For each clickable view it also
 * keeps the view in a private field, so the listener can be removed later. unbind undoes all of
 * this and may run only once per binding.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MineMapActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private MineMapActivity target;

  /**
   * Holds the back button view so unbind can remove its listener without searching again; the
   * other three View fields do the same for their clickable views.
   */
  private View view7f09049b;

  private View view7f09049e;

  private View view7f0902d7;

  private View view7f0902b0;

  public MineMapActivity_ViewBinding(MineMapActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineMapActivity_ViewBinding(final MineMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a removed or renamed view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // The debouncing listener drops further taps until the current click has been processed. Every
    // clickable view calls the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBarright, "field 'titleBarright' and method 'onViewClicked'");
    target.titleBarright = Utils.castView(view, R.id.titleBarright, "field 'titleBarright'", TextView.class);
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minemap_companyname, "field 'minemapCompanyname' and method 'onViewClicked'");
    target.minemapCompanyname = Utils.castView(view, R.id.minemap_companyname, "field 'minemapCompanyname'", EditText.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six inputs are only looked up and type-checked, with no listener, so unbind just nulls
    // their fields.
    target.minemapAdress = Utils.findRequiredViewAsType(source, R.id.minemap_adress, "field 'minemapAdress'", EditText.class);
    target.minemapContact = Utils.findRequiredViewAsType(source, R.id.minemap_contact, "field 'minemapContact'", EditText.class);
    target.minemapMoblephone = Utils.findRequiredViewAsType(source, R.id.minemap_moblephone, "field 'minemapMoblephone'", EditText.class);
    target.minemapTelphone = Utils.findRequiredViewAsType(source, R.id.minemap_telphone, "field 'minemapTelphone'", EditText.class);
    target.minemapProduct = Utils.findRequiredViewAsType(source, R.id.minemap_product, "field 'minemapProduct'", EditText.class);
    target.minemapPh = Utils.findRequiredViewAsType(source, R.id.minemap_ph, "field 'minemapPh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_map_right, "field 'mineMapRightIv' and method 'onViewClicked'");
    target.mineMapRightIv = Utils.castView(view, R.id.mine_map_right, "field 'mineMapRightIv'", ImageView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineMapActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titleBarright = null;
    target.minemapCompanyname = null;
    target.minemapAdress = null;
    target.minemapContact = null;
    target.minemapMoblephone = null;
    target.minemapTelphone = null;
    target.minemapProduct = null;
    target.minemapPh = null;
    target.mineMapRightIv = null;

    // Removing each listener releases the view's hold on the anonymous class, which references the
    // activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
  }
}
