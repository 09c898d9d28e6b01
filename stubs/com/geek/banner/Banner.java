// Stand-in for the geek Banner (com.geek.banner, not served by any registry): a paging image banner that turns every 3 s and shows each entry's text.
package com.geek.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final List<BannerEntry> entries = new ArrayList<>();
    private ImageLoader loader;
    private TextView bannerText;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (entries.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % entries.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showText(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerLoader(ImageLoader loader) {
        this.loader = loader;
    }

    /** The view that shows the current entry's indicator text. */
    public void setBannerText(TextView textView) {
        bannerText = textView;
    }

    public void loadImagePaths(List<? extends BannerEntry> list) {
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showText(0);
    }

    private void showText(int position) {
        if (bannerText != null && position < entries.size()) {
            bannerText.setText(entries.get(position).getIndicatorText());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (loader != null) {
                loader.loadView(container.getContext(), entries.get(position), position, image);
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
