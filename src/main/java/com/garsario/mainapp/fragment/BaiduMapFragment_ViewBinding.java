/*
 * Binds views of a map screen's layout to fields of a BaiduMapFragment and sends taps on nine of
 * them to the fragment's single onViewClicked(View) method. The constructor looks up each view by
 * id in the given root and casts it to the declared widget type. It throws at once, naming the
 * field, if a view is missing or of another type. Clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners after the fragment's fields are cleared.
 * Construct after the layout is inflated, and call unbind at most once.
 */
package com.garsario.mainapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garsario.mainapp.R;

public class BaiduMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BaiduMapFragment target;

  /**
   * References to the nine views that carry click listeners. They are held here because unbind
   * nulls the fragment's own fields before it removes the listeners.
   */
  private View categroyClickView;
  private View seriesClickView;
  private View typeClickView;
  private View compayClickView;
  private View adressClickView;
  private View ivAddmapClickView;
  private View ivFormeClickView;
  private View tvCheckClickView;
  private View ivCorrectClickView;

  /**
   * source is the inflated root view and every lookup searches its hierarchy. This must run after
   * inflation and before the fragment reads any of these fields.
   */
  public BaiduMapFragment_ViewBinding(final BaiduMapFragment target, View source) {
    this.target = target;

    View view;
    target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    target.edSerch = Utils.findRequiredViewAsType(source, R.id.ed_serch, "field 'edSerch'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Clickable views take two steps. findRequiredView fails if the id is missing, with a message
    // naming both the field and onViewClicked; castView then checks the type. For example, if
    // R.id.categroy were a TextView in the layout, castView would throw IllegalStateException
    // mentioning field 'categroy'.
    view = Utils.findRequiredView(source, R.id.categroy, "field 'categroy' and method 'onViewClicked'");
    target.categroy = Utils.castView(view, R.id.categroy, "field 'categroy'", RelativeLayout.class);
    categroyClickView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been released on the main thread, so a fast double tap calls onViewClicked once. Every
    // clickable view shares the same handler, which must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.series, "field 'series' and method 'onViewClicked'");
    target.series = Utils.castView(view, R.id.series, "field 'series'", RelativeLayout.class);
    seriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", RelativeLayout.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompay = Utils.findRequiredViewAsType(source, R.id.tv_compay, "field 'tvCompay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compay, "field 'compay' and method 'onViewClicked'");
    target.compay = Utils.castView(view, R.id.compay, "field 'compay'", RelativeLayout.class);
    compayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adress, "field 'adress' and method 'onViewClicked'");
    target.adress = Utils.castView(view, R.id.adress, "field 'adress'", RelativeLayout.class);
    adressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ml and bmapView are bound for reading only and get no listener.
    target.ml = Utils.findRequiredViewAsType(source, R.id.ml, "field 'ml'", LinearLayout.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_addmap, "field 'ivAddmap' and method 'onViewClicked'");
    target.ivAddmap = Utils.castView(view, R.id.iv_addmap, "field 'ivAddmap'", ImageView.class);
    ivAddmapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forme, "field 'ivForme' and method 'onViewClicked'");
    target.ivForme = Utils.castView(view, R.id.iv_forme, "field 'ivForme'", ImageView.class);
    ivFormeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBottom, tvJieguo and rlBottom are likewise read-only bindings mixed in between the
    // clickable ones.
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvJieguo = Utils.findRequiredViewAsType(source, R.id.tv_jieguo, "field 'tvJieguo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_correct, "field 'ivCorrect' and method 'onViewClicked'");
    target.ivCorrect = Utils.castView(view, R.id.iv_correct, "field 'ivCorrect'", ImageView.class);
    ivCorrectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all 21 bound fields and removes the nine listeners, so the fragment no longer holds
   * views once this binding is released.
   */
  @Override
  public void unbind() {
    BaiduMapFragment target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSerch = null;
    target.edSerch = null;
    target.tvCategory = null;
    target.categroy = null;
    target.tvSeries = null;
    target.series = null;
    target.tvType = null;
    target.type = null;
    target.tvCompay = null;
    target.compay = null;
    target.tvAdress = null;
    target.adress = null;
    target.ml = null;
    target.bmapView = null;
    target.ivAddmap = null;
    target.ivForme = null;
    target.ivBottom = null;
    target.tvJieguo = null;
    target.tvCheck = null;
    target.rlBottom = null;
    target.ivCorrect = null;

    // Listeners are removed through the stored click views, because the fragment fields that
    // pointed at them were nulled above. Removing them drops each anonymous listener's reference
    // back to the fragment.
    categroyClickView.setOnClickListener(null);
    categroyClickView = null;
    seriesClickView.setOnClickListener(null);
    seriesClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    compayClickView.setOnClickListener(null);
    compayClickView = null;
    adressClickView.setOnClickListener(null);
    adressClickView = null;
    ivAddmapClickView.setOnClickListener(null);
    ivAddmapClickView = null;
    ivFormeClickView.setOnClickListener(null);
    ivFormeClickView = null;
    tvCheckClickView.setOnClickListener(null);
    tvCheckClickView = null;
    ivCorrectClickView.setOnClickListener(null);
    ivCorrectClickView = null;
  }
}
