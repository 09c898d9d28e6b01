/*
 * Feeds a banner with ad entries, one full-size image per page, loading each picture through Glide
 * with rounded corners. The holder is built in code rather than from a layout, and onBindView
 * picks which of two URLs on the entry to load.
 */
package com.garsario.mainapp.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.entity.AppAd;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<AppAd.DataBeanX.DataBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<AppAd.DataBeanX.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView itself is the page root, with MATCH_PARENT on both sides so it fills the
        // banner; FIT_XY then stretches the picture to those bounds without keeping its aspect
        // ratio.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AppAd.DataBeanX.DataBean data, int position, int size) {
        // The ad content URL is used whenever it is non-empty; when it is null or zero-length the
        // spare content is loaded instead, with the same 30-pixel rounded-corner transform so both
        // cases look alike.
        if(!TextUtils.isEmpty(data.getAdContent())) {
            Glide.with(holder.itemView)
                    .load(data.getAdContent())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(holder.imageView);
        }else {
            Glide.with(holder.itemView)
                    .load(data.getSpareContent())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(holder.imageView);

        }

    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


}
