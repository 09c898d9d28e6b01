/*
 * Connects MineFeedBackActivity's annotated fields to the views in its layout, in the style of
 * ButterKnife. The constructor finds each required view under a source view, casts it into the
 * activity's field, and gives the four clickable views debouncing listeners that all call
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once.
 */
package com.garsario.mainapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MineFeedBackActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View titleBarBackBtnView;

  private View mineKfCallmobileView;

  private View mineKfCalltelView;

  private View minefeedbackCommitView;

  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MineFeedBackActivity_ViewBinding(final MineFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that a missing id produces a clear
    // error message.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    titleBarBackBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.tvKfTitle = Utils.findRequiredViewAsType(source, R.id.tv_kf_title, "field 'tvKfTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_kf_callmobile, "field 'mineKfCallmobile' and method 'onViewClicked'");
    target.mineKfCallmobile = Utils.castView(view, R.id.mine_kf_callmobile, "field 'mineKfCallmobile'", TextView.class);
    mineKfCallmobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kf_calltel, "field 'mineKfCalltel' and method 'onViewClicked'");
    target.mineKfCalltel = Utils.castView(view, R.id.mine_kf_calltel, "field 'mineKfCalltel'", TextView.class);
    mineKfCalltelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rnHot = Utils.findRequiredViewAsType(source, R.id.rn_hot, "field 'rnHot'", LinearLayout.class);
    target.edMinefeedback = Utils.findRequiredViewAsType(source, R.id.ed_minefeedback, "field 'edMinefeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.minefeedback_commit, "field 'minefeedbackCommit' and method 'onViewClicked'");
    target.minefeedbackCommit = Utils.castView(view, R.id.minefeedback_commit, "field 'minefeedbackCommit'", TextView.class);
    minefeedbackCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFeedBackActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer holds its views.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.tvKfTitle = null;
    target.mineKfCallmobile = null;
    target.mineKfCalltel = null;
    target.rnHot = null;
    target.edMinefeedback = null;
    target.minefeedbackCommit = null;

    // Detaching each listener removes the views' references back to the activity.
    titleBarBackBtnView.setOnClickListener(null);
    titleBarBackBtnView = null;
    mineKfCallmobileView.setOnClickListener(null);
    mineKfCallmobileView = null;
    mineKfCalltelView.setOnClickListener(null);
    mineKfCalltelView = null;
    minefeedbackCommitView.setOnClickListener(null);
    minefeedbackCommitView = null;
  }
}
