// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served on Maven Central):
// hands on to the design library's TabLayout, which keeps tabs and pages in step.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabLayout {
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // One tab per page of the pager's adapter, titled in order; the counts must match.
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager.getAdapter().getCount() != titles.length) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            getTabAt(i).setText(titles[i]);
        }
    }
}
