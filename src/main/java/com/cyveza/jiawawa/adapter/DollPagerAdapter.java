/*
 * Supplies the two home tabs of a ViewPager. Each tab is a CyvezaHomeDollListFragment built with
 * its page index, and each tab's title comes from string resources.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.ui.fragment.CyvezaHomeDollListFragment;

public class DollPagerAdapter extends FragmentPagerAdapter {

    private int count;
    private Context context;

    public DollPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // One page per title, bd_home_tab_ing and bd_home_tab_all.
        count = 2;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return CyvezaHomeDollListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets bd_home_tab_ing, and any other position gets bd_home_tab_all.
        return position == 0 ? context.getResources().getString(R.string.bd_home_tab_ing) :
                context.getResources().getString(R.string.bd_home_tab_all);
    }
}
