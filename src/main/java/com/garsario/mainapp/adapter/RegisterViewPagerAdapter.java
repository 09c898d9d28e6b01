/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at a
 * position to the container and returns that view as the page key, isViewFromObject matches the
 * key by identity, and destroyItem removes the view again. Each view exists only once, so it can
 * be shown again only after destroyItem has detached it from the container.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of RegisterActivity (注册步骤): views inflated in advance, attached while their page is live.
 */
public class RegisterViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> views;

    public RegisterViewPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        // Returning the view itself as the key is what lets isViewFromObject compare with ==.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
