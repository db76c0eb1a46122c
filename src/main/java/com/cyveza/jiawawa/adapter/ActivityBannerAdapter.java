/*
 * Feeds a ViewPager with banner pages, one for each ActivityInfoEntity in a private list that
 * setBanners replaces. Each page is inflated from item_main_banner and tagged with its position.
 * The adapter itself is each page's click listener, so onClick reads the tag back to find the
 * banner. When NetworkUtils reports no network, a click only shows a toast; otherwise the banner
 * goes to NavigationUtils.handleActivityEntity.
 */
package com.cyveza.jiawawa.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.cyveza.jiawawa.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityBannerAdapter extends PagerAdapter implements View.OnClickListener {
	private Activity activity;
	private List<ActivityInfoEntity> banners;

	public ActivityBannerAdapter(Activity activity) {
		banners = new ArrayList<>();
		this.activity = activity;
	}

	/**
	 * A null or empty list is ignored and the current banners stay on screen; otherwise the
	 * elements are copied into the adapter's own list, so later changes to the caller's list are
	 * not seen.
	 */
	public void setBanners(List<ActivityInfoEntity> banners) {
		if (banners == null || banners.size() == 0) {
			return;
		}
		this.banners.clear();
		this.banners.addAll(banners);
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem returns the page view itself as the key object, so that object can be
		// removed directly.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	/**
	 * Pages are rebuilt after setBanners, so each shows the banner now at its position.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(activity).inflate(R.layout.item_main_banner, null);
		view.setTag(position);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_icon);
		NavigationUtils.loadRoundedImage(
				activity, banners.get(position).getImage(), imageView, 20);
		view.setOnClickListener(this);
		container.addView(view);
		return view;
	}

	@Override public void onClick(View v) {
		if (!checkNetwork()) {
			return;
		}
		// The tag was boxed from an int in instantiateItem, so this cast unboxes it back into an
		// index into banners.
		ActivityInfoEntity entity = banners.get((int) v.getTag());
		NavigationUtils.handleActivityEntity(activity, entity);
	}

	private boolean checkNetwork() {
		if (NetworkUtils.isNetworkAvailable()) {
			return true;
		}
		Toast.makeText(MainApplication.getInstance(), activity.getResources().getString(R.string.network_not_connect), Toast.LENGTH_SHORT).show();
		return false;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
