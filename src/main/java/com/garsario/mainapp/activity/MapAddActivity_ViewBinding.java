/*
 * Connects MapAddActivity's annotated fields to views looked up by id, and routes clicks on the
 * back button, the right title text and submit to onViewClicked. The constructor fills each field
 * and remembers the three clickable views. unbind reverses this by nulling the fields and removing
 * the listeners, and it may run only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MapAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MapAddActivity target;

  /**
   * Kept so that unbind can detach the click listeners set in the constructor.
   */
  private View titleBarBackBtnView;
  private View titlerightNameView;
  private View mapCommitView;

  public MapAddActivity_ViewBinding(MapAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapAddActivity_ViewBinding(final MapAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlerightName, "field 'titlerightName' and method 'onViewClicked'");
    target.titlerightName = Utils.castView(view, R.id.titlerightName, "field 'titlerightName'", TextView.class);
    titlerightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQiyename = Utils.findRequiredViewAsType(source, R.id.ed_qiyename, "field 'edQiyename'", EditText.class);
    target.edQiyeadress = Utils.findRequiredViewAsType(source, R.id.ed_qiyeadress, "field 'edQiyeadress'", EditText.class);
    target.edContract = Utils.findRequiredViewAsType(source, R.id.ed_contract, "field 'edContract'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edChanpin = Utils.findRequiredViewAsType(source, R.id.ed_chanpin, "field 'edChanpin'", EditText.class);
    target.edPaihao = Utils.findRequiredViewAsType(source, R.id.ed_paihao, "field 'edPaihao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.map_commit, "field 'mapCommit' and method 'onViewClicked'");
    target.mapCommit = Utils.castView(view, R.id.map_commit, "field 'mapCommit'", Button.class);
    mapCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapAddActivity target = this.target;
    // A second call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titlerightName = null;
    target.edQiyename = null;
    target.edQiyeadress = null;
    target.edContract = null;
    target.edPhone = null;
    target.edChanpin = null;
    target.edPaihao = null;
    target.mapCommit = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titlerightNameView.setOnClickListener(null);
    titlerightNameView = null;
    mapCommitView.setOnClickListener(null);
    mapCommitView = null;
  }
}
