/*
 * Turns a list of meeting event sections into RecyclerView rows, where each item's event item type
 * picks one of several row layouts. getItemViewType returns that type, onCreateViewHolder maps it
 * to a layout and holder class, and onBindViewHolder casts the holder back and fills it from the
 * item's content detail list, mostly from its first entry. Rows show HTML text that folds to three
 * lines, horizontal image strips, carousels, a three-column photo grid or an HTML page in a
 * WebView. The fold state is kept on each item through isMore/setMore, and the chosen tab of
 * type-2 rows is kept in the adapter-wide code field; changing either calls notifyDataSetChanged
 * so every row is bound again. Clicks go out through three listener interfaces the host sets,
 * except type-3 rows, which open SponsorActivity themselves.
 */
package com.garsario.mainapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.SponsorActivity;
import com.garsario.mainapp.entity.BannerItem;
import com.garsario.mainapp.entity.BannerItem1;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;
import com.garsario.mainapp.tools.Logger;
import com.garsario.mainapp.view.IWebView;
import com.garsario.mainapp.view.MyScrollView;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so each case in onBindViewHolder must cast the holder
 * to the class that onCreateViewHolder built for the same view type; the two switches have to stay
 * in step.
 */
public class MeetingDetailEventAdapter extends RecyclerView.Adapter {
    /**
     * Activity used to inflate rows, read drawables, start Glide requests, build child adapters
     * and start SponsorActivity.
     */
    private Activity context;
    /**
     * Read on every bind and by getItemViewType and getItemCount, so it must be non-null before
     * the adapter is attached; each item's isMore flag is changed in place by the toggle
     * listeners.
     */
    public List<MeetingRecentAndAfter.THJDataBean.EventItemListBean> list;
    /**
     * Receives a row position from the "load more" views of types 2, 4, 6, 7, 8, 9, 11 and 12; it
     * is called without a null check, so it must be set before those views are clicked.
     */
    private OnItemClickListener listener;
    /**
     * Receives the photo grid's file name list and the tapped index from type-8 rows.
     */
    private OnViewClickListener listeners;
    /**
     * Receives the tapped image index and the row position from type-13 carousels.
     */
    private OnItemClickListener0 listenercs;//轮播图点击事件
    /**
     * This and the next four adapter fields are replaced on every bind of their row type, so each
     * holds only the adapter of the row bound most recently, not one per row.
     */
    private MeetingTitleAdapter titleAdapter;
    private MeetingImgAdapter imgAdapter;
    private MeetingImgAdapter1 imgAdapter1;
    private MeetingImgAllAdapter allAdapter;
    private TopicZanzhuAdapter zanzhuAdapter;
    /**
     * Index of the selected tab for type-2 rows; starts at 0, is set by the title adapter's click
     * callback, and is clamped per row in onBindViewHolder.
     */
    private int code = 0;
    /**
     * Outer scroll view whose touch interception type-5 rows switch on and off; only the
     * four-argument constructor sets it, so type-5 rows need that constructor.
     */
    private MyScrollView scrollView;
    /**
     * Set only by the four-argument constructor; defaults to an empty string.
     */
    private String EventId = "";
    /**
     * Reused slot for horizontal layout managers; a fresh manager is created before each
     * setLayoutManager call because RecyclerView rejects a LayoutManager that is already attached
     * to another RecyclerView.
     */
    private LinearLayoutManager linearLayout;

    //构造方法
    public MeetingDetailEventAdapter(Activity context) {
        // Leaves list null, so the caller must assign the public list field before the adapter is
        // bound or counted.
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up after a notify
     * call.
     */
    public MeetingDetailEventAdapter(Activity context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The only constructor that supplies the scroll view used by type-5 WebView rows, together
     * with EventId.
     */
    public MeetingDetailEventAdapter(Activity context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean> list, MyScrollView scrollView, String EventId) {
        this.context = context;
        this.list = list;
        this.scrollView = scrollView;
        this.EventId = EventId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses layout and holder by the number that getItemViewType returns, which is the
        // item's event item type.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
                holder = new ViewHolderOne(inflater.inflate(R.layout.item_meetingtype1, parent, false));
                break;
            case 2:
                holder = new ViewHoldertwo(inflater.inflate(R.layout.item_meetingtype2, parent, false));
                break;
            case 3:
                holder = new ViewHolderthree(inflater.inflate(R.layout.item_meetingtype3, parent, false));
                break;
            case 4:
                holder = new ViewHolderfour(inflater.inflate(R.layout.item_meetingtype4, parent, false));
                break;
            case 5:
                holder = new ViewHolderfive(inflater.inflate(R.layout.item_meetingtype5, parent, false));
                break;
            case 6:
                holder = new ViewHoldersix(inflater.inflate(R.layout.item_meetingtype6, parent, false));
                break;
            case 7:
                holder = new ViewHolderseven(inflater.inflate(R.layout.item_meetingtype7, parent, false));
                break;
            case 8:
                holder = new ViewHoldereight(inflater.inflate(R.layout.item_meetingtype8, parent, false));
                break;
            case 9:
                holder = new ViewHoldernine(inflater.inflate(R.layout.item_meetingtype9, parent, false));
                break;
            // Type 11 reuses the type-7 layout and holder, because its binding case casts to
            // ViewHolderseven and fills the same banner, text and toggle views.
            case 11:
                holder = new ViewHolderseven(inflater.inflate(R.layout.item_meetingtype7, parent, false));
                break;
            // Type 12 uses item_meetingtype10 with ViewHolderten, so the layout number and type
            // number differ here.
            case 12:
                holder = new ViewHolderten(inflater.inflate(R.layout.item_meetingtype10, parent, false));
                break;
            case 13:
                holder = new ViewHoldertwelve(inflater.inflate(R.layout.item_meetingtype13, parent, false));
                break;
            // Every type not listed, including 10, gets the type-11 layout with a title-only
            // holder, which onBindViewHolder's default case clears.
            default:
                holder = new ViewHoldereleven(inflater.inflate(R.layout.item_meetingtype11, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same getItemViewType value that chose the holder, so each cast below matches
        // the class created in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case 1:
                // Text-only section: title plus the first content entry's HTML, folded to three
                // lines until expanded.
                final ViewHolderOne one2 = (ViewHolderOne) holder;
                one2.tv_title.setText(list.get(position).getEventItemName());
                // Reads entry 0 of the content detail list, so each type-1 item needs at least one
                // entry; a null content hides both the text and its fold toggle.
                if (list.get(position).getEventItemContentDetailList().get(0).getContent() != null) {
                    // Html.fromHtml turns the markup into styled text rather than showing raw
                    // tags.
                    one2.tv_content.setText(Html.fromHtml(list.get(position).getEventItemContentDetailList().get(0).getContent()));
                    one2.more_content.setVisibility(View.VISIBLE);
                    one2.tv_content.setVisibility(View.VISIBLE);
                } else {
                    one2.more_content.setVisibility(View.GONE);
                    one2.tv_content.setVisibility(View.GONE);
                }
                // Fold state is stored on the model item, not the holder, so it survives recycling
                // and the next rebind shows the same state.
                if (list.get(position).isMore()) {
                    one2.tv_content.setEllipsize(null);
                    one2.tv_content.setSingleLine(false);
                    one2.more_content.setText("收起");
                    // setBounds is required before setCompoundDrawables, since that call draws the
                    // drawable only inside bounds already set; here the bounds come from its
                    // minimum width and height.
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.shouqimm);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    one2.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    // Folded state: three lines with an ellipsis at the end, the "see more" label
                    // and the other arrow drawable.
                    one2.tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    one2.tv_content.setLines(3);
                    one2.more_content.setText("查看更多");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.moer);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    one2.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                }
                // Flips the item's isMore flag and rebinds every row, which runs the expand or
                // fold branch above with the new value.
                one2.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).isMore()) {
                            list.get(position).setMore(false);
                        } else {
                            list.get(position).setMore(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 2:
                ViewHoldertwo two = (ViewHoldertwo) holder;
                two.tv_title.setText(list.get(position).getEventItemName());
                // Manager for the horizontal tab strip of titles.
                linearLayout = new LinearLayoutManager(context);
                linearLayout.setOrientation(RecyclerView.HORIZONTAL);
                two.rc_title.setLayoutManager(linearLayout);
                // Forwards the row position captured at bind time to the host's item listener.
                two.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                // A second new manager is needed because rc_image is a different RecyclerView from
                // rc_title.
                linearLayout = new LinearLayoutManager(context);
                linearLayout.setOrientation(RecyclerView.HORIZONTAL);
                two.rc_image.setLayoutManager(linearLayout);
                // Example: code is 3 and this row has two tabs, so sel becomes 0 and the first tab
                // is marked, its images loaded and its text shown.
                final int sel = code < list.get(position).getEventItemContentDetailList().size() ? code : 0;
                for (int i = 0; i < list.get(position).getEventItemContentDetailList().size(); i++) {
                    // code is a single adapter-wide index, not one per row, so every type-2 row
                    // marks and shows the same tab. A row with too few tabs shows its first tab.
                    if (sel == i) {
                        list.get(position).getEventItemContentDetailList().get(i).setIsselect(true);
                    } else {
                        list.get(position).getEventItemContentDetailList().get(i).setIsselect(false);
                    }
                }
                // The title adapter gets the whole content list, whose isselect flags were just
                // set from sel.
                titleAdapter = new MeetingTitleAdapter(context, list.get(position).getEventItemContentDetailList());
                // Images shown are only those of the selected tab's entry.
                imgAdapter = new MeetingImgAdapter(context, list.get(position).getEventItemContentDetailList().get(sel)
                        .getEventImageDetailList());

                // An empty image list for the selected tab hides the image strip.
                if (list.get(position).getEventItemContentDetailList().get(sel).getEventImageDetailList().size() < 1) {
                    two.rc_image.setVisibility(View.GONE);
                } else {
                    two.rc_image.setVisibility(View.VISIBLE);
                }
                two.rc_image.setAdapter(imgAdapter);
                if (list.get(position).getEventItemContentDetailList().get(sel).getContent() != null) {
                    // Unlike the other text rows, this sets the content as plain text, without
                    // HTML parsing.
                    two.tv_content.setText(list.get(position).getEventItemContentDetailList().get(sel).getContent());
                    two.more_content.setVisibility(View.VISIBLE);
                    two.tv_content.setVisibility(View.VISIBLE);
                } else {
                    two.more_content.setVisibility(View.GONE);
                    two.tv_content.setVisibility(View.GONE);
                }
                // A tab click stores the new index in the shared code field, folds this row's text
                // so the new tab starts short, and rebinds all rows.
                titleAdapter.setOnItemClickListener(new MeetingTitleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int codes) {
                        code = codes;
                        list.get(position).setMore(false);
                        notifyDataSetChanged();
                    }
                });
                two.rc_title.setAdapter(titleAdapter);
                // Same fold and expand handling as type 1, applied to the selected tab's text.
                if (list.get(position).isMore()) {
                    two.tv_content.setEllipsize(null);
                    two.tv_content.setSingleLine(false);
                    two.more_content.setText("收起");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.shouqimm);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    two.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    two.tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    two.tv_content.setLines(3);
                    two.more_content.setText("查看更多");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.moer);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    two.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                }
                two.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).isMore()) {
                            list.get(position).setMore(false);
                        } else {
                            list.get(position).setMore(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 3:
                // Sponsor section: a horizontal strip driven by TopicZanzhuAdapter over every
                // content entry of the item.
                ViewHolderthree three = (ViewHolderthree) holder;
                three.tv_title.setText(list.get(position).getEventItemName());
                linearLayout = new LinearLayoutManager(context);
                linearLayout.setOrientation(RecyclerView.HORIZONTAL);
                three.rc_image.setLayoutManager(linearLayout);
                // Receives the full content detail list, not only its first entry.
                zanzhuAdapter = new TopicZanzhuAdapter(context, list.get(position).getEventItemContentDetailList());
                three.rc_image.setAdapter(zanzhuAdapter);
                three.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens SponsorActivity with no extras, in a new task because of
                        // FLAG_ACTIVITY_NEW_TASK.
                        Intent intent = new Intent(context, SponsorActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                break;
            case 4:
                // Carousel section built from the first content entry's images.
                ViewHolderfour four = (ViewHolderfour) holder;
                four.tv_title.setText(list.get(position).getEventItemName());
                // Needs a non-null, non-empty image list on entry 0; otherwise the else branch
                // shows a single placeholder page.
                if (list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList() != null && list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().size() > 0) {
                    four.banner.setRvBannerData(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList());
                    four.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(int position1, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().get(position1).getFileName())
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                        }
                    });
                } else {
                    // A one-element list of a drawable id gives the carousel one page, which
                    // always loads that drawable.
                    List<Integer> lists = new ArrayList<>();
                    lists.add(R.drawable.img_jiazaizhong);
                    four.banner.setRvBannerData(lists);
                    four.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(int position, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(R.drawable.img_jiazaizhong)
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                        }
                    });
                }
                // Forwards this row's position to the host, as the other "load more" views do.
                four.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                break;
            case 5:
                // HTML page section: the first content entry's markup is rendered in an IWebView
                // sized to its content.
                final ViewHolderfive five = (ViewHolderfive) holder;
                five.tv_title.setText(list.get(position).getEventItemName());
                // Settings are applied on every bind of this row, so recycled WebViews get the
                // same configuration.
                final WebSettings settings = five.web_content.getSettings();
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setLoadWithOverviewMode(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                settings.setDefaultTextEncodingName("UTF -8");
                // A new client is set on each bind and replaces the one from a previous bind of a
                // recycled holder.
                five.web_content.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning true after loading the URL keeps tapped links inside this
                        // WebView instead of passing them to another app.
                        view.loadUrl(request.getUrl().toString());
                        return true;
                    }

                    //开始加载
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    //加载完成
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Resizing waits until the page reports finished, then runs after a 2000
                        // ms delay.
                        Logger.d("", "----------onPageFinished ");
                        Handler handler = new Handler();
                        // 延时后按内容高度调整 WebView 高度
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Posting to the WebView runs the measurement on its UI thread
                                // queue, after pending layout work.
                                five.web_content.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A MeasureSpec of 0 means UNSPECIFIED with no size limit,
                                        // so the measured height is the WebView's full content
                                        // height instead of the row's current height.
                                        five.web_content.measure(0, 0);
                                        int measuredHeight = five.web_content.getMeasuredHeight();
                                        ViewGroup.LayoutParams params = five.web_content.getLayoutParams();
                                        // Fixes the row height to the measured content height, so
                                        // the outer list shows the whole page rather than making
                                        // the WebView scroll on its own.
                                        params.height = measuredHeight;
                                        five.web_content.setLayoutParams(params);
                                    }
                                });
                            }
                        }, 2000);
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        errorResponse.getStatusCode();
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL error cancels that load instead of going on with the certificate
                        // problem.
                        handler.cancel();
                    }
                });
                // When the WebView reports a single-pointer touch the scroll view may intercept
                // again; with several pointers it is told not to, so a multi-finger gesture stays
                // with the WebView.
                five.web_content.setITouch(new IWebView.ITouch() {
                    @Override
                    public void onTouchPointerSingle() {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    }

                    @Override
                    public void onTouchPointerMult() {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                });
                Log.e("XXX", "onBindViewHolder: " + list.get(position).getEventItemContentDetailList().get(0).getContent());
                // With null content nothing is loaded into the WebView.
                if (list.get(position).getEventItemContentDetailList().get(0).getContent() != null) {
                    // A null base URL gives the markup no base for relative links; the data is
                    // loaded as utf-8 HTML.
                    five.web_content.loadDataWithBaseURL(null, list.get(position).getEventItemContentDetailList().get(0).getContent(), "text/html", "utf-8", null);
                }
                break;
            case 6:
                // Image strip plus folding HTML text, both from the first content entry.
                ViewHoldersix six = (ViewHoldersix) holder;
                six.tv_title.setText(list.get(position).getEventItemName());
                linearLayout = new LinearLayoutManager(context);
                linearLayout.setOrientation(RecyclerView.HORIZONTAL);
                six.rc_image.setLayoutManager(linearLayout);
                // Unlike type 2, the strip stays visible even when the image list is empty.
                imgAdapter = new MeetingImgAdapter(context, list.get(position).getEventItemContentDetailList().get(0)
                        .getEventImageDetailList());
                six.rc_image.setAdapter(imgAdapter);
                if (list.get(position).getEventItemContentDetailList().get(0).getContent() != null) {
                    six.tv_content.setText(Html.fromHtml(list.get(position).getEventItemContentDetailList().get(0).getContent()));
                    six.more_content.setVisibility(View.VISIBLE);
                    six.tv_content.setVisibility(View.VISIBLE);
                } else {
                    six.more_content.setVisibility(View.GONE);
                    six.tv_content.setVisibility(View.GONE);
                }
                // Forwards this row's position to the host.
                six.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                // Same fold and expand handling as type 1.
                if (list.get(position).isMore()) {
                    six.tv_content.setEllipsize(null);
                    six.tv_content.setSingleLine(false);
                    six.more_content.setText("收起");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.shouqimm);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    six.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    six.tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    six.tv_content.setLines(3);
                    six.more_content.setText("查看更多");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.moer);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    six.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                }
                six.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).isMore()) {
                            list.get(position).setMore(false);
                        } else {
                            list.get(position).setMore(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 7:
                // Carousel plus folding HTML text from the first content entry; the carousel and
                // its "load more" view are shown only when images exist.
                ViewHolderseven seven = (ViewHolderseven) holder;
                seven.tv_title.setText(list.get(position).getEventItemName());
                // Entry 0 must exist; a null or empty image list goes to the hidden branch.
                if (list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList() != null && list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().size() > 0) {
                    seven.banner.setVisibility(View.VISIBLE);
                    seven.load_more.setVisibility(View.VISIBLE);
                    seven.banner.setRvBannerData(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList());
                    seven.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(int position1, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().get(position1).getFileName())
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                        }
                    });
                } else {
                    // Even while hidden, the carousel gets one placeholder page, so it never holds
                    // images from a previously bound row.
                    seven.banner.setVisibility(View.GONE);
                    seven.load_more.setVisibility(View.GONE);
                    List<Integer> lists = new ArrayList<>();
                    lists.add(R.drawable.img_jiazaizhong);
                    seven.banner.setRvBannerData(lists);
                    seven.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(int position, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(R.drawable.img_jiazaizhong)
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                        }
                    });
                }
                // Null content hides both the text and its fold toggle.
                if (list.get(position).getEventItemContentDetailList().get(0).getContent() != null) {
                    seven.tv_content.setText(Html.fromHtml(list.get(position).getEventItemContentDetailList().get(0).getContent()));
                    seven.more_content.setVisibility(View.VISIBLE);
                    seven.tv_content.setVisibility(View.VISIBLE);
                } else {
                    seven.more_content.setVisibility(View.GONE);
                    seven.tv_content.setVisibility(View.GONE);
                }
                // Forwards this row's position to the host.
                seven.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                // Same fold and expand handling as type 1.
                if (list.get(position).isMore()) {
                    seven.tv_content.setEllipsize(null);
                    seven.tv_content.setSingleLine(false);
                    seven.more_content.setText("收起");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.shouqimm);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    seven.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    seven.tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    seven.tv_content.setLines(3);
                    seven.more_content.setText("查看更多");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.moer);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    seven.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                }
                seven.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).isMore()) {
                            list.get(position).setMore(false);
                        } else {
                            list.get(position).setMore(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 8:
                // Photo grid of every image in the first content entry, three per row.
                ViewHoldereight eight = (ViewHoldereight) holder;
                // Forwards this row's position to the host.
                eight.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                eight.tv_title.setText(list.get(position).getEventItemName());
                // Vertical scrolling is turned off so the grid does not scroll on its own inside
                // the outer list, which does the scrolling.
                GridLayoutManager manager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                eight.rc_image.setLayoutManager(manager);
                // The grid adapter gets the same image list that the file name list below is built
                // from.
                allAdapter = new MeetingImgAllAdapter(context, list.get(position).getEventItemContentDetailList().get(0)
                        .getEventImageDetailList());
                eight.rc_image.setAdapter(allAdapter);
                // File names in the same order as the grid, so index positions from the grid
                // points at the same image in listData; e.g. with three images, tapping the second
                // gives positions 1 and listData.get(1).
                final List<String> listData = new ArrayList<>();
                for (int i = 0; i < list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().size(); i++) {
                    listData.add(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().get(i).getFileName());
                }
                allAdapter.setOnItemClickListener(new MeetingImgAllAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int positions) {
                        // Hands the whole path list and the tapped index to the host's view
                        // listener.
                        listeners.onClick(listData, positions);
                    }
                });
                break;
            case 9:
                // Topic carousel: images of all content entries are flattened into one banner, and
                // a text view shows each image's entry title.
                final ViewHoldernine nine = (ViewHoldernine) holder;
                // Forwards this row's position to the host.
                nine.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                nine.tv_title.setText(list.get(position).getEventItemName());//议题名称
                // Built fresh on each bind, so a recycled holder never carries items from another
                // row.
                final List<BannerItem> bdata = new ArrayList<>();
                // A null or empty content list switches to the one-page placeholder branch below.
                if (list.get(position).getEventItemContentDetailList() != null && list.get(position).getEventItemContentDetailList().size() > 0) {
                    for (int i = 0; i < list.get(position).getEventItemContentDetailList().size(); i++) {
                        if (list.get(position).getEventItemContentDetailList().get(i).getEventImageDetailList() != null && list.get(position).getEventItemContentDetailList().get(i).getEventImageDetailList().size() > 0) {
                            if (list.get(position).getEventItemContentDetailList().get(i).getEventImageDetailList().size() > 0) {
                                for (int j = 0; j < list.get(position).getEventItemContentDetailList().get(i).getEventImageDetailList().size(); j++) {
                                    // Each image is paired with its entry's title; e.g. entries
                                    // with two and one images give three banner items, the first
                                    // two with the first entry's title.
                                    bdata.add(new BannerItem(list.get(position).getEventItemContentDetailList().get(i).getEventImageDetailList().get(j).getFileName(), list.get(position).getEventItemContentDetailList().get(i).getTitle()));
                                }
                            }
                        }
                    }
                    //banner_2 轮播图，title_2_tv 议题与轮播图关联
                    nine.banner_2.setBannerLoader(new ImageLoader() {
                        // The loader fills each banner page from the item's banner path through
                        // Glide, with the same placeholder rules as the other carousels.
                        @Override
                        public void loadView(Context context, BannerEntry itemData, int position, View view) {
                            Glide.with(context)
                                    .load(itemData.getBannerPath())
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into((ImageView) view);
                        }
                    });

                    // The banner writes the current item's text into this view, which is how each
                    // topic title follows the image shown.
                    nine.banner_2.setBannerText(nine.tv_content);
                    nine.banner_2.loadImagePaths(bdata);
                } else {
                    // A single BannerItem1 with a drawable id and a "no data" label keeps the
                    // banner non-empty.
                    final List<BannerItem1> list1 = new ArrayList<>();
                    list1.add(new BannerItem1(R.drawable.img_jiazaizhong, "暂无数据"));
                    nine.banner_2.setBannerLoader(new ImageLoader() {
                        @Override
                        public void loadView(Context context, BannerEntry itemData, int position, View view) {
                            Glide.with(context)
                                    .load(R.drawable.img_jiazaizhong)
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into((ImageView) view);
                        }
                    });

                    nine.banner_2.setBannerText(nine.tv_content);
                    // The placeholder banner uses the same text view, so the label is shown there.
                    nine.banner_2.loadImagePaths(list1);
                }
                break;
            case 11:
                // Same content as type 7, using the same holder class; only the order of setup
                // steps differs.
                ViewHolderseven sevens = (ViewHolderseven) holder;
                sevens.load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                sevens.tv_title.setText(list.get(position).getEventItemName());
                // Entry 0 must exist; a null or empty image list hides the carousel and its "load
                // more" view.
                if (list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList() != null && list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().size() > 0) {
                    sevens.banner.setVisibility(View.VISIBLE);
                    sevens.load_more.setVisibility(View.VISIBLE);
                    sevens.banner.setRvBannerData(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList());
                    sevens.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(int position1, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().get(position1).getFileName())
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                        }
                    });
                } else {
                    // Hidden carousel still gets one placeholder page so it holds no stale images.
                    sevens.banner.setVisibility(View.GONE);
                    sevens.load_more.setVisibility(View.GONE);
                    List<Integer> lists = new ArrayList<>();
                    lists.add(R.drawable.img_jiazaizhong);
                    sevens.banner.setRvBannerData(lists);
                    sevens.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(int position, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(R.drawable.img_jiazaizhong)
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                        }
                    });
                }

                // Null content hides both the text and its fold toggle.
                if (list.get(position).getEventItemContentDetailList().get(0).getContent() != null) {
                    sevens.tv_content.setText(Html.fromHtml(list.get(position).getEventItemContentDetailList().get(0).getContent()));
                    sevens.tv_content.setVisibility(View.VISIBLE);
                    sevens.more_content.setVisibility(View.VISIBLE);
                } else {
                    sevens.tv_content.setVisibility(View.GONE);
                    sevens.more_content.setVisibility(View.GONE);
                }

                // Same fold and expand handling as type 1.
                if (list.get(position).isMore()) {
                    sevens.tv_content.setEllipsize(null);
                    sevens.tv_content.setSingleLine(false);
                    sevens.more_content.setText("收起");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.shouqimm);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    sevens.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    sevens.tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    sevens.tv_content.setLines(3);
                    sevens.more_content.setText("查看更多");
                    Drawable rightDrawable = context.getResources().getDrawable(R.drawable.moer);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    sevens.more_content.setCompoundDrawables(null, null, rightDrawable, null);
                }
                // Flips the fold flag and rebinds all rows.
                sevens.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).isMore()) {
                            list.get(position).setMore(false);
                        } else {
                            list.get(position).setMore(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case 12:
                // Horizontal strip of the first content entry's images through MeetingImgAdapter1,
                // with a text link that calls the host listener.
                ViewHolderten ten = (ViewHolderten) holder;
                ten.tv_title.setText(list.get(position).getEventItemName());
                LinearLayoutManager managers = new LinearLayoutManager(context) {//制造假象不能滑动
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                managers.setOrientation(RecyclerView.HORIZONTAL);
                ten.rc_image.setLayoutManager(managers);
                // Built from entry 0's image list, which must exist.
                imgAdapter1 = new MeetingImgAdapter1(context, list.get(position).getEventItemContentDetailList().get(0)
                        .getEventImageDetailList());
                ten.rc_image.setAdapter(imgAdapter1);
                // This holder's "load more" control is tv_more1, which forwards the row position.
                ten.tv_more1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(position);
                    }
                });
                break;
            case 13:
                // Carousel whose height follows its first image, with each page tap sent to
                // listenercs.
                final ViewHoldertwelve twelve = (ViewHoldertwelve) holder;
                twelve.tv_title.setText(list.get(position).getEventItemName());
                if (list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList() != null && list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().size() > 0) {
                    twelve.banner.setVisibility(View.VISIBLE);
                    // Loads the first image as a Bitmap only to read its height and size the
                    // banner; the pages are loaded separately below.
                    Glide.with(context)
                            .asBitmap()
                            .load(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().get(0).getFileName())
                            .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                    .fallback(R.drawable.img_jiazaizhong)
                                    .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Log.e("TAG", "onResourceReady: " + resource.getHeight());
                                    // Heights above 1500 px get 500 px more; e.g. a 1600 px image
                                    // gives a 2100 px banner, while a 1200 px image gives exactly
                                    // 1200 px.
                                    if (resource.getHeight() > 1500) {
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resource.getHeight() + 500);
                                        twelve.banner.setLayoutParams(layoutParams);
                                    } else {
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resource.getHeight());
                                        twelve.banner.setLayoutParams(layoutParams);
                                    }
                                }
                            });
                    // The banner pages come from the same image list whose first item set the
                    // height.
                    twelve.banner.setRvBannerData(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList());
                    twelve.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(final int position1, AppCompatImageView imageView) {
                            // The page's image view gets its file name, with the usual placeholder
                            // on load, error or null path.
                            Glide.with(imageView.getContext())
                                    .load(list.get(position).getEventItemContentDetailList().get(0).getEventImageDetailList().get(position1).getFileName())
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                            // Each tap reports the page index and this row's position, so the host
                            // can find the image in the right item.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listenercs.onClick(position1, position);
                                }
                            });
                        }
                    });
                } else {
                    // Hidden carousel still gets one placeholder page, and its taps would report
                    // page 0 of this row.
                    twelve.banner.setVisibility(View.GONE);
                    List<Integer> lists = new ArrayList<>();
                    lists.add(R.drawable.img_jiazaizhong);
                    twelve.banner.setRvBannerData(lists);
                    twelve.banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
                        @Override
                        public void switchBanner(final int position1, AppCompatImageView imageView) {
                            Glide.with(imageView.getContext())
                                    .load(R.drawable.img_jiazaizhong)
                                    .apply(new RequestOptions().error(R.drawable.img_jiazaizhong)
                                            .fallback(R.drawable.img_jiazaizhong)
                                            .placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                                    .into(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listenercs.onClick(position1, position);
                                }
                            });
                        }
                    });
                }
                break;
            default:
                // Types without their own case only clear the title.
                ViewHoldereleven eleven = (ViewHoldereleven) holder;
                eleven.tv_title.setText("");
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's event item type directly, so values from the data choose the layout
        // in onCreateViewHolder.
        return list.get(position).getEventItemType();
    }

    @Override
    public int getItemCount() {
        // Needs list to be non-null, like every other access to it.
        return list.size();
    }


    /**
     * Holder for type-1 rows: title, HTML text, the fold label and the layout that toggles
     * folding.
     */
    private class ViewHolderOne extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, more_content;
        private LinearLayout tv_more;

        public ViewHolderOne(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            more_content = itemView.findViewById(R.id.more_content);
            tv_more = (LinearLayout) itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Holder for type-2 rows; rc_image is bound to the view with id rc_image1, while rc_title
     * holds the tab strip.
     */
    private class ViewHoldertwo extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, more_content, load_more;
        private RecyclerView rc_title, rc_image;
        private LinearLayout tv_more;

        public ViewHoldertwo(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            more_content = itemView.findViewById(R.id.more_content);
            rc_image = itemView.findViewById(R.id.rc_image1);
            rc_title = itemView.findViewById(R.id.rc_title);
            tv_more = itemView.findViewById(R.id.tv_more);
            load_more = itemView.findViewById(R.id.load_more);
        }
    }

    /**
     * 人员赞助
     */
    private class ViewHolderthree extends RecyclerView.ViewHolder {
        /**
         * Views for the sponsor strip; tv_more opens SponsorActivity.
         */
        private TextView tv_title, tv_more;
        private RecyclerView rc_image;

        public ViewHolderthree(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rc_image = itemView.findViewById(R.id.rc_image);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * 多图
     */
    private class ViewHolderfour extends RecyclerView.ViewHolder {
        /**
         * Title, carousel and "load more" view for type-4 rows.
         */
        private TextView tv_title, load_more;
        private RecyclerViewBanner banner;

        public ViewHolderfour(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            banner = itemView.findViewById(R.id.rv_banner);
            load_more = itemView.findViewById(R.id.load_more);
        }
    }

    /**
     * 会议内容
     */
    private class ViewHolderfive extends RecyclerView.ViewHolder {
        /**
         * Title and IWebView; IWebView provides setITouch, which is used to hand touch control to
         * and from the outer scroll view.
         */
        private TextView tv_title;
        private IWebView web_content;

        public ViewHolderfive(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            web_content = itemView.findViewById(R.id.web_content);
        }
    }

    /**
     * Holder for type-6 rows: image strip, HTML text, fold toggle and "load more".
     */
    private class ViewHoldersix extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, more_content, load_more;
        private RecyclerView rc_image;
        private LinearLayout tv_more;

        public ViewHoldersix(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            more_content = itemView.findViewById(R.id.more_content);
            rc_image = itemView.findViewById(R.id.rc_image);
            tv_more = itemView.findViewById(R.id.tv_more);
            load_more = itemView.findViewById(R.id.load_more);
        }
    }

    /**
     * Shared by types 7 and 11: carousel, HTML text, fold toggle and "load more".
     */
    private class ViewHolderseven extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, more_content, load_more;
        private RecyclerViewBanner banner;
        private LinearLayout tv_more;

        public ViewHolderseven(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            banner = itemView.findViewById(R.id.rv_banner);
            tv_content = itemView.findViewById(R.id.tv_content);
            more_content = itemView.findViewById(R.id.more_content);
            tv_more = itemView.findViewById(R.id.tv_more);
            load_more = itemView.findViewById(R.id.load_more);
        }
    }

    /**
     * 全部相册
     */
    private class ViewHoldereight extends RecyclerView.ViewHolder {
        /**
         * Title, grid RecyclerView and "load more" view for type-8 rows.
         */
        private TextView tv_title;
        private RecyclerView rc_image;
        private TextView load_more;

        public ViewHoldereight(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rc_image = itemView.findViewById(R.id.rc_image);
            load_more = itemView.findViewById(R.id.load_more);
        }
    }

    /**
     * 2议题banner
     */
    private class ViewHoldernine extends RecyclerView.ViewHolder {
        /**
         * tv_content is handed to the banner with setBannerText so it shows the current topic's
         * title.
         */
        private TextView tv_title, load_more;
        private TextView tv_content;//议题
        private Banner banner_2;

        public ViewHoldernine(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.title_2_tv);//议题
            banner_2 = itemView.findViewById(R.id.banner_2);//议题banner
            load_more = itemView.findViewById(R.id.load_more);
        }
    }

    private class ViewHolderten extends RecyclerView.ViewHolder {
        /**
         * Holder for type-12 rows; tv_more1 is its "load more" control.
         */
        private TextView tv_title;
        private RecyclerView rc_image;
        private TextView tv_more1;

        public ViewHolderten(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rc_image = itemView.findViewById(R.id.rc_image);
            tv_more1 = itemView.findViewById(R.id.tv_more1);
        }
    }

    /**
     * Uses the same RecyclerViewBanner as the other banner holders.
     */
    private class ViewHoldertwelve extends RecyclerView.ViewHolder {
        /**
         * Holder for type-13 rows: only a title and the carousel, whose height is set after its
         * first image loads.
         */
        private TextView tv_title;
        private RecyclerViewBanner banner;

        public ViewHoldertwelve(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            banner = itemView.findViewById(R.id.rv_banner);
        }
    }

    private class ViewHoldereleven extends RecyclerView.ViewHolder {
        /**
         * Title-only holder used for every type without its own case.
         */
        private TextView tv_title;

        public ViewHoldereleven(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Needed before any "load more" view is clicked, since those clicks call it without a null
     * check.
     */
    public void setOnItemClickListener(MeetingDetailEventAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Needed before a type-8 grid image is tapped.
     */
    public void setOnViewClickListener(MeetingDetailEventAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * Needed before a type-13 carousel page is tapped.
     */
    public void setOnItemClickListeners(MeetingDetailEventAdapter.OnItemClickListener0 listenercs) {
        this.listenercs = listenercs;
    }

    /**
     * Gets the adapter position of the row whose "load more" view was clicked.
     */
    public interface OnItemClickListener {
        void onClick(int postion);
    }

    /**
     * Gets every file name of a type-8 grid and the index of the tapped image within it.
     */
    public interface OnViewClickListener {
        void onClick(List<String> listData, int postion);
    }

    /**
     * Gets the tapped page index within a type-13 carousel and the adapter position of its row.
     */
    public interface OnItemClickListener0 {
        void onClick(int postion, int parent);
    }
}
