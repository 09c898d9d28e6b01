/*
 * Binds the thirteen views of the seat order screen to fields of MeetingSeatOrderActivity. Clicks
 * on the back button, the right-hand title text, the delete icon and the search text all go to the
 * activity's single onViewClicked method. Each clickable view is remembered in a view7f... field
 * so unbind can clear its listener. unbind nulls every bound field and may run only once.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.view.MeetingHScrollView;
import com.garsario.mainapp.view.MeetingScrollView;

public class MeetingSeatOrderActivity_ViewBinding implements Unbinder {
  private MeetingSeatOrderActivity target;

  private View view7f09049b;

  private View view7f0904ab;

  private View view7f0901bc;

  private View view7f090547;

  public MeetingSeatOrderActivity_ViewBinding(MeetingSeatOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingSeatOrderActivity_ViewBinding(final MeetingSeatOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, with the quoted text, if the id is missing
    // from the layout or the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view7f09049b = view;
    // The four debounced listeners all call onViewClicked, which must branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlerightName, "field 'titlerightName' and method 'onViewClicked'");
    target.titlerightName = Utils.castView(view, R.id.titlerightName, "field 'titlerightName'", TextView.class);
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivSerch gets no listener here, so in the search row only imgDel and tvSerch respond to taps.
    target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    // The cast requires an EditText at this id. Any other view class makes the cast fail.
    target.edSerch = Utils.findRequiredViewAsType(source, R.id.ed_serch, "field 'edSerch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tvSerch' and method 'onViewClicked'");
    target.tvSerch = Utils.castView(view, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHallname = Utils.findRequiredViewAsType(source, R.id.tv_hallname, "field 'tvHallname'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // scrollView and scanner_view use two different project classes, MeetingHScrollView and
    // MeetingScrollView. Each cast needs the layout to use exactly that class, or a subclass of
    // it, at its id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MeetingHScrollView.class);
    target.scanner_view = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scanner_view'", MeetingScrollView.class);
    target.tvHalltime = Utils.findRequiredViewAsType(source, R.id.tv_halltime, "field 'tvHalltime'", TextView.class);
    target.oree = Utils.findRequiredViewAsType(source, R.id.oree, "field 'oree'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingSeatOrderActivity target = this.target;
    // Clearing target first means a repeated unbind throws at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.titlerightName = null;
    target.ivSerch = null;
    target.edSerch = null;
    target.imgDel = null;
    target.tvSerch = null;
    target.tvHallname = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.scanner_view = null;
    target.tvHalltime = null;
    target.oree = null;

    // The four listener views are set in the constructor, so they are non-null here. Detaching
    // them removes the listeners' references to the activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
  }
}
