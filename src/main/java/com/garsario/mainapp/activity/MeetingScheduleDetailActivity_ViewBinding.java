/*
 * Binds four views of MeetingScheduleDetailActivity to its fields and sends clicks on the back
 * button and the title text to onViewClicked. Both clickable views are also held in the view7f...
 * fields so that unbind can remove their listeners. unbind may run only once, and it nulls every
 * bound field.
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

public class MeetingScheduleDetailActivity_ViewBinding implements Unbinder {
  private MeetingScheduleDetailActivity target;

  private View view7f09049b;

  private View view7f09049c;

  public MeetingScheduleDetailActivity_ViewBinding(MeetingScheduleDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingScheduleDetailActivity_ViewBinding(final MeetingScheduleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // This is a required lookup. It throws IllegalStateException, with the quoted description, if
    // the view is missing or is not an ImageView when cast.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBarName, "field 'titleBarName' and method 'onViewClicked'");
    target.titleBarName = Utils.castView(view, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view7f09049c = view;
    // The title is debounced like the back button. In the activity's switch this click reaches
    // onViewClicked but matches no case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingScheduleDetailActivity target = this.target;
    // A second unbind finds target null and throws, which stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.tvContent = null;
    target.noData = null;

    // Removing both listeners drops the anonymous listeners' references to the activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
