/*
 * Connects MeetingPhotoWallActivity's fields to the views of its layout and sends taps on nine of
 * them to a single onViewClicked method, then undoes all of this in unbind. For a click-bound
 * view, the constructor finds the view, casts it to the field's type, keeps it in a numbered field
 * and attaches a debouncing listener. Plain fields are found and type-checked in one
 * findRequiredViewAsType call. Unlike the other screens' bindings, the title here gets no click
 * listener. Any missing id or wrong view class throws IllegalStateException as soon as binding
 * starts, so layout and field types must stay in step.
 */
package com.garsario.mainapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsario.mainapp.R;
import com.garsario.mainapp.view.MyScrollView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MeetingPhotoWallActivity_ViewBinding implements Unbinder {
  private MeetingPhotoWallActivity target;

  /**
   * Each numbered field below holds one click-bound view, nine in all, kept only so unbind can
   * remove that view's listener.
   */
  private View view2131297435;

  private View view2131297341;

  private View view2131296681;

  private View view2131296680;

  private View view2131296678;

  private View view2131296880;

  private View view2131297534;

  private View view2131297490;

  private View view2131297497;

  public MeetingPhotoWallActivity_ViewBinding(MeetingPhotoWallActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity
    // must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingPhotoWallActivity_ViewBinding(final MeetingPhotoWallActivity target, View source) {
    this.target = target;

    View view;
    // The back button, like every click-bound view here, calls the same onViewClicked, which must
    // tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.titleBarBackBtn, "field 'titleBarBackBtn' and method 'onViewClicked'");
    target.titleBarBackBtn = Utils.castView(view, R.id.titleBarBackBtn, "field 'titleBarBackBtn'", ImageView.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener ignores a second tap that arrives while an earlier debounced
        // click is still being handled.
        target.onViewClicked(p0);
      }
    });
    // The title is only looked up and type-checked, so taps on it are not forwarded to
    // onViewClicked.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.titleBarName, "field 'titleBarName'", TextView.class);
    // The share button follows the same find, cast, store and listen sequence as the back button.
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hyZzj, hyTop and hyDownload each get their own stored view and listener, but all three land
    // in the shared click method.
    view = Utils.findRequiredView(source, R.id.hy_zzj, "field 'hyZzj' and method 'onViewClicked'");
    target.hyZzj = Utils.castView(view, R.id.hy_zzj, "field 'hyZzj'", ImageView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hy_top, "field 'hyTop' and method 'onViewClicked'");
    target.hyTop = Utils.castView(view, R.id.hy_top, "field 'hyTop'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hy_download, "field 'hyDownload' and method 'onViewClicked'");
    target.hyDownload = Utils.castView(view, R.id.hy_download, "field 'hyDownload'", ImageView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views take no clicks. They are only found and checked against the stated
    // class.
    target.meetingaphotowall_iv = Utils.findRequiredViewAsType(source, R.id.meetingaphotowall_iv, "field 'meetingaphotowall_iv'", ImageView.class);
    target.ivPhotowall = Utils.findRequiredViewAsType(source, R.id.iv_photowall, "field 'ivPhotowall'", ImageView.class);
    target.mnmb = Utils.findRequiredViewAsType(source, R.id.mnmb, "field 'mnmb'", RelativeLayout.class);
    target.meetingaphotowall_title = Utils.findRequiredViewAsType(source, R.id.meetingaphotowall_title, "field 'meetingaphotowall_title'", TextView.class);
    // meetingphotowallSy is the one TextView among the display views that also forwards taps.
    view = Utils.findRequiredView(source, R.id.meetingphotowall_sy, "field 'meetingphotowallSy' and method 'onViewClicked'");
    target.meetingphotowallSy = Utils.castView(view, R.id.meetingphotowall_sy, "field 'meetingphotowallSy'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meetingPhotowall = Utils.findRequiredViewAsType(source, R.id.meeting_photowall, "field 'meetingPhotowall'", RelativeLayout.class);
    // The field named title holds a RecyclerView, not a TextView, and is checked against
    // RecyclerView.class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RecyclerView.class);
    target.rcImgall = Utils.findRequiredViewAsType(source, R.id.rc_imgall, "field 'rcImgall'", RecyclerView.class);
    // The scroll container must be MyScrollView or a subclass in the layout, or the type check
    // throws.
    target.scrollMeeting = Utils.findRequiredViewAsType(source, R.id.scroll_meeting, "field 'scrollMeeting'", MyScrollView.class);
    // tvDownload, tvAll and tvCancel are the last three click-bound views, stored and wired in the
    // same way.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh container comes from the jwenfeng PullToRefreshLayout library class and
    // is checked against that type.
    target.productRefresh = Utils.findRequiredViewAsType(source, R.id.product_refresh, "field 'productRefresh'", PullToRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.rnHy = Utils.findRequiredViewAsType(source, R.id.rn_hy, "field 'rnHy'", RelativeLayout.class);
    target.rnBottom = Utils.findRequiredViewAsType(source, R.id.rn_bottom, "field 'rnBottom'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", RelativeLayout.class);
    // loading and loading1 are two separate LinearLayouts with their own ids.
    target.loading1 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'loading1'", LinearLayout.class);
    target.tvMoreDown = Utils.findRequiredViewAsType(source, R.id.tv_more_down, "field 'tvMoreDown'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingPhotoWallActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 bound fields are set to null, so the activity no longer holds references to its views
    // after unbind.
    target.titleBarBackBtn = null;
    target.titleBarName = null;
    target.shareBtn = null;
    target.hyZzj = null;
    target.hyTop = null;
    target.hyDownload = null;
    target.meetingaphotowall_iv = null;
    target.ivPhotowall = null;
    target.mnmb = null;
    target.meetingaphotowall_title = null;
    target.meetingphotowallSy = null;
    target.meetingPhotowall = null;
    target.title = null;
    target.rcImgall = null;
    target.scrollMeeting = null;
    target.tvDownload = null;
    target.tvAll = null;
    target.tvCancel = null;
    target.productRefresh = null;
    target.tvTitle = null;
    target.loading = null;
    target.rnHy = null;
    target.rnBottom = null;
    target.mTitle = null;
    target.loading1 = null;
    target.tvMoreDown = null;

    // Each stored view loses its listener before its field is cleared, so a tap after unbind
    // cannot call back into the activity.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
