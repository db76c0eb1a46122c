package com.cyveza.jiawawa.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.SmsTemplateEntity;

class SmsTemplateItemClickListener implements AdapterView.OnItemClickListener {

    final CyvezaSmsTemplateActivity activity;

    SmsTemplateItemClickListener(CyvezaSmsTemplateActivity activity) {
        this.activity = activity;
    }

    /**
     * Visits every template. One whose content matches the tapped row's text gets inUse 1 and
     * becomes selectedContent. All others get inUse 0, so at most one stays in use per match. The
     * rows are then redrawn from those flags.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
        for (SmsTemplateEntity template : activity.templates) {
            if (textView.getText() == template.getContent()) {
                template.setInUse(1);
                checkbox.setImageResource(R.drawable.ic_sms_sel);
                activity.selectedContent = template.getContent();
            } else {
                template.setInUse(0);
                checkbox.setImageResource(R.drawable.ic_sms_nor);
            }
        }
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
    }

}
