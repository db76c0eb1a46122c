/*
 * Feeds a ListView of SMS message templates, each row showing the template text and a checked or
 * unchecked icon. The list given to the constructor is read directly. Each row gets a
 * SmsTemplateClickListener that holds this adapter and that template's content.
 */
package com.cyveza.jiawawa.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.SmsTemplateEntity;

import java.util.List;

public class SmsTemplateAdapter extends BaseAdapter {

    /**
     * Package-visible and not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    List<SmsTemplateEntity> entities;
    private LayoutInflater inflater;

    public SmsTemplateAdapter(Activity activity, List<SmsTemplateEntity> entities) {
        this.entities = entities;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        TemplateViewHolder holder;
        if (convertView == null) {
            // template_list is looked up only to serve as the parent for layout parameters;
            // attachToRoot false keeps the new row detached for the ListView to add.
            ViewGroup group = (ViewGroup) viewGroup.findViewById(R.id.template_list);
            convertView = inflater.inflate(R.layout.bd_item_sms_template, group, false);
            holder = new TemplateViewHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.template_item_layout);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.icon = ((ImageView) convertView.findViewById(R.id.checkbox));
            convertView.setTag(holder);
        } else {
            holder = (TemplateViewHolder) convertView.getTag();
        }

        SmsTemplateEntity entity = entities.get(position);
        final String content = entity.getContent();
        // Only inUse equal to 1 shows as checked; 0 or any other value shows unchecked. Both
        // branches set an icon because a recycled row still carries its previous icon.
        if (entity.getInUse() == 1) {
            holder.icon.setImageResource(R.drawable.ic_checked);
        } else {
            holder.icon.setImageResource(R.drawable.ic_unchecked);
        }
        holder.text.setText(content);
        // A new listener on each bind captures this row's content.
        holder.layout.setOnClickListener(new SmsTemplateClickListener(this, content));
        return convertView;
    }

    private static class TemplateViewHolder {
        RelativeLayout layout;
        TextView text;
        ImageView icon;
    }
}
