/*
 * Shows coupons as rows with a title, a subtitle, a source, a validity date range and a status
 * line, and picks each row's background from the coupon status. couponType, fixed at construction,
 * selects between the defaultType behaviour (title styled in two parts, a click opens the pay web
 * page) and the other type (plain title, a click shows a toast). Coupons are appended with
 * addCoupons; clearCoupons empties the list without notifying, so the view keeps its old rows
 * until a later addCoupons refreshes it. Each bind installs a CouponClickListener carrying the
 * adapter and the bound coupon.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.CouponEntity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyCouponActivity;
import com.cyveza.jiawawa.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int couponType;

    private Context context;

    public CouponAdapter(int type, Context context) {
        this.couponType = type;
        this.context = context;
    }
    private List<CouponEntity> coupons = new ArrayList<>();

    /**
     * Position 0 is ignored. For defaultType a click opens the pay web page; any other type only
     * shows the claim tip.
     */
    public void onCouponClick(int position) {
        if (position == 0) {
            return;
        }
        if (couponType == CyvezaMyCouponActivity.defaultType){
            NavigationUtils.openPayWeb(context);
        } else {
            Toast.makeText(context, R.string.vip_claim_tip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        CouponEntity item = coupons.get(position);
        if (couponType == CyvezaMyCouponActivity.defaultType) {
            // All characters except the last get the number style and the last character gets the
            // word style; a 3-character title is styled as [0,2) and [2,3). The title must hold at
            // least one character, since an empty one gives a span end of -1.
            SpannableString ss = new SpannableString(item.getTitle_big());
            ss.setSpan(new TextAppearanceSpan(context,
                            R.style.TextAppearanceSpanNumber), 0, ss.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context,
                            R.style.TextAppearanceSpanWord), ss.length() - 1, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.titleBig.setText(ss, TextView.BufferType.SPANNABLE);
        } else {
            viewHolder.titleBig.setText(item.getTitle_big());
        }

        // A new listener is set on every bind because holders are reused, and it replaces the one
        // left from the coupon shown before.
        viewHolder.container.setOnClickListener(new CouponClickListener(this, item));

        viewHolder.titleSmall.setText(item.getTitle_small());
        viewHolder.from.setText(item.getFrom());
        // The date_range string takes the start time and end time as its two format arguments.
        String dateRangeString = String.format(context.getResources().getString(R.string.date_range),
                item.getStart_time(), item.getEnd_time());
        viewHolder.timeRange.setText(dateRangeString);

        // is_vip 0 selects the not-VIP text and any other value selects the claim text; the status
        // checks below can still overwrite it.
        if (item.getIs_vip() == 0) {
            viewHolder.statusText.setText(R.string.coupon_not_vip);
        } else {
            viewHolder.statusText.setText(R.string.coupon_vip_claim);
        }

        // Status 20 and 0 replace the status text and use the inactive background
        if (item.getStatus() == 20) {
            viewHolder.statusText.setText(R.string.coupon_expired);
            viewHolder.container.setBackgroundResource(R.drawable.coupon_bg_2);
        } else if (item.getStatus() == 0) {
            viewHolder.statusText.setText(R.string.coupon_already_used);
            viewHolder.container.setBackgroundResource(R.drawable.coupon_bg_2);
        } else {
            // Every other status sets the normal background explicitly, so a recycled row that
            // showed an expired or used coupon does not keep coupon_bg_2.
            viewHolder.container.setBackgroundResource(R.drawable.coupon_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coupon_view_item, parent, false));
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView titleBig;
        TextView titleSmall;
        TextView from;
        TextView timeRange;
        TextView statusText;
        RelativeLayout container;

        public CouponViewHolder(View itemView) {
            super(itemView);
            titleBig = (TextView)itemView.findViewById(R.id.title_big);
            titleSmall = (TextView)itemView.findViewById(R.id.title_small);
            from = (TextView)itemView.findViewById(R.id.coupon_from);
            timeRange = (TextView)itemView.findViewById(R.id.time_range);
            statusText = (TextView)itemView.findViewById(R.id.status_text);
            container = (RelativeLayout)itemView.findViewById(R.id.container);

        }
    }

    /**
     * Appends and redraws every row rather than only the new range.
     */
    public void addCoupons(List<CouponEntity> list) {
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The list is emptied without a notify, so the RecyclerView is told nothing until the next
     * addCoupons.
     */
    public void clearCoupons() {
        if (coupons != null) {
            coupons.clear();
        }
    }


}
