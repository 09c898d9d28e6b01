/*
 * Binds MeetingEatDetailActivity's annotated fields to views looked up by id and sends clicks on
 * the back button and title to onViewClicked. The constructor throws, using the given description,
 * if a view is missing or of the wrong type. It keeps the two clickable views so unbind can remove
 * their listeners. unbind nulls every bound field and throws if called a second time.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MeetingEatDetailActivity_ViewBinding implements Unbinder {
  private MeetingEatDetailActivity target;

  private View titleBarBackBtnView;
  private View titleBarNameView;

  public MeetingEatDetailActivity_ViewBinding(MeetingEatDetailActivity target) {
    // Uses the window's decor view as the search root, which holds the content set in onCreate
    // before ButterKnife.bind is called.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingEatDetailActivity_ViewBinding(final MeetingEatDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // Debouncing ignores a repeat click that arrives right after the previous one before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    titleBarNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingEatDetailActivity target = this.target;
    // A cleared target means this binding was already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvContent = null;
    target.noData = null;

    // Clearing the listeners drops their reference to the activity; the stored views are then
    // released too.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    titleBarNameView.setOnClickListener(null);
    titleBarNameView = null;
  }
}
