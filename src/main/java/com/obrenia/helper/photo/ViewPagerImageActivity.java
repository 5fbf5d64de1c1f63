/*
 * Reads the "images" list and "index" from the intent and fills a ViewPager with one
 * SimpleDraweeView per picture, loaded through FrescoUtil. It keeps the "n/total" counter in step
 * with the selected page. The pager adapter creates and removes page views on demand, so only
 * pages near the current one exist at a time.
 */
package com.obrenia.helper.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.BaseAcHelper;
import com.obrenia.helper.R;
import com.obrenia.helper.bean.ImageBean;
import com.obrenia.helper.util.FrescoUtil;

import java.util.List;

/**
 * Pages through the pictures of the "images" extra (a list of ImageBean), starting at "index";
 * a tap closes it.
 */
public class ViewPagerImageActivity extends BaseAcHelper {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helper_ac_viewpager_image);
        // The caller must supply this extra; with no list, images.size() below has nothing to call
        // on.
        final List<ImageBean> images = (List<ImageBean>) getIntent().getSerializableExtra("images");
        final TextView tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(ViewPagerImageActivity.this);
                FrescoUtil.setImg(ViewPagerImageActivity.this, image, images.get(position).url);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes instantiateItem's addView for a page the pager has dropped.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0 and the counter at 1: page 0 of 5 shows 1/5.
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
        // Sets the counter for the starting page directly instead of waiting for the page
        // listener; index 3 of 5 shows 4/5.
        tvIndex.setText((index + 1) + "/" + images.size());
    }
}
