/*
 * Pages the main tabs, returning for each position the fragment that its MainTabEntity holds. The
 * page count is read once at construction, so later changes to tabs do not change how many pages
 * appear.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyveza.jiawawa.modle.entity.MainTabEntity;

import java.util.List;

public class MainTabPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	private int count;
	private List<MainTabEntity> tabs;

	public MainTabPagerAdapter(Context context, FragmentManager fm,
			List<MainTabEntity> tabs) {
		super(fm);
		this.context = context;
		this.tabs = tabs;
		count = tabs.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		return tabs.get(position).getTabFragment();
	}
}
