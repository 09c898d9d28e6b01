/*
 * Connects a MineMapSuccessActivity to its title-bar views and share button, and forwards clicks
 * from the back and share buttons to the activity's onViewClicked. The constructor finds,
 * type-checks and stores each view, and keeps the two clickable ones in private fields. unbind
 * clears the activity's three fields, detaches both listeners and throws if called a second time.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MineMapSuccessActivity_ViewBinding implements Unbinder {
  private MineMapSuccessActivity target;

  private View view7f09049b;

  private View view7f09043d;

  public MineMapSuccessActivity_ViewBinding(MineMapSuccessActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineMapSuccessActivity_ViewBinding(final MineMapSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that isn't an ImageView, throws here with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineMapSuccessActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
  }
}
