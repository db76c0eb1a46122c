/*
 * Selects an SMS template: it walks the adapter's entities, sets inUse to 1 on the entry matching
 * this listener's content and 0 on the others, and stores the chosen content. It then saves the
 * whole list as JSON and redraws the adapter.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.SmsTemplateEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.google.gson.Gson;

class SmsTemplateClickListener implements View.OnClickListener {
    final SmsTemplateAdapter adapter;
    final String content;

    SmsTemplateClickListener(SmsTemplateAdapter adapter, String content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        for(SmsTemplateEntity t : adapter.entities){
            if(content == t.getContent()){
                t.setInUse(1);
                PreferenceStore.getInstance().setTemplateContent(content);
            }else{
                t.setInUse(0);
            }
        }
        // The list is saved after the loop so the stored JSON carries the updated inUse flags, and
        // notifyDataSetChanged then redraws the rows with them.
        Gson gson = new Gson();
        String json = gson.toJson(adapter.entities);
        PreferenceStore.getInstance().setTemplateList(json);
        adapter.notifyDataSetChanged();
    }
}
