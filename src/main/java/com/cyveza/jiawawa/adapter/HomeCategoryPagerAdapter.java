/*
 * Supplies one home-screen page per room category: a CyvezaHomeDollListFragment built from that
 * category's id and titled with its name. The page count is fixed from the list size at
 * construction, so categories added to the list later are not paged.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyveza.jiawawa.modle.entity.HomeRoomCategoryEntity;
import com.cyveza.jiawawa.ui.fragment.CyvezaHomeDollListFragment;

import java.util.List;

public class HomeCategoryPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	private int count;
	private List<HomeRoomCategoryEntity> categories;

	public HomeCategoryPagerAdapter(Context context, FragmentManager fm,
	                                List<HomeRoomCategoryEntity> categories) {
		super(fm);
		this.context = context;
		this.categories = categories;
		// Only the size is captured; getItem and getPageTitle still read the live list by
		// position.
		count = categories.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		return CyvezaHomeDollListFragment.newInstance(categories.get(position).getId());
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return categories.get(position).getName();
	}
}
