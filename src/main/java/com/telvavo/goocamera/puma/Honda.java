/*
 * Shows the saved images in a swipeable pager whose title gives the current position and the
 * total. onCreate fills an ImagePagerAdapter with the paths from StringDecoder.listImagePaths,
 * then jumps to the index passed in the extras. The back icon leaves through onBackPressed.
 */
package com.telvavo.goocamera.puma;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavo.goocamera.lift.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ImagePagerAdapter;
import unnamed.StringDecoder;

public class Honda extends BaseActivity {

    @BindView(R.id.vp2_0)
    public ViewPager2 viewPager;

    @BindView(butterknife.R.id.title)
    public TextView title;

    public ImagePagerAdapter adapter;

    /**
     * Layout id.
     *
     * @return  the layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.honda;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager.setAdapter(adapter = new ImagePagerAdapter(context));

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The count is read on each page change, so it reflects the list set below. For
                // example, position 2 of 5 passes 3 and 5 to str_22.
                title.setText(getString(R.string.str_22, position + 1, adapter.getItemCount()));
            }
        });

        adapter.pages.clear();

        List<String> filePathList = StringDecoder.listImagePaths(context);
        adapter.setPages(filePathList);
        adapter.notifyDataSetChanged();

        // The start index is stored under the Intent.ACTION_ATTACH_DATA key and defaults to 0.
        // Passing false jumps to the page without a smooth scroll.
        viewPager.setCurrentItem(extras.getInt(Intent.ACTION_ATTACH_DATA, 0), false);
    }

    @OnClick(R.id.iv0)
    public void onClick(View v) {
        if (v.getId() == R.id.iv0) {
            onBackPressed();
        }
    }
}
