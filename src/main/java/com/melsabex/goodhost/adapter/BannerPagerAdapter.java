/*
 * Feeds a ViewPager an endless banner of images loaded from URLs. Each page is a fresh ImageView
 * filled by Picasso; it is added to the container in instantiateItem and removed in destroyItem,
 * and no view is reused.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsabex.goodhost.R;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Read on every call, so the caller's list decides the pages. It must be non-null, because
     * getCount reads it.
     */
    private final List<String> imageUrls;

    public BannerPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    // Endless banner: positions wrap around the image list; no images, no pages
    @Override
    public int getCount() {
        return imageUrls.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reached only when the list is non-empty, because getCount returns 0 otherwise, so the
        // modulo below never divides by zero.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // position % size wraps the index, e.g. position 7 with 3 URLs shows image 1.
        com.squareup.picasso.Picasso.with(context)
                .load(imageUrls.get(position % imageUrls.size()))
                .placeholder(R.mipmap.banner_placeholder)
                .error(R.mipmap.banner_placeholder)
                .fit()
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ImageView) object));
    }
}
