/*
 * A Gson TypeToken that captures ArrayList<SmsTemplateEntity>, so a JSON array can be read into
 * typed templates. It also holds the owning activity.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.SmsTemplateEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SmsTemplateListToken extends TypeToken<ArrayList<SmsTemplateEntity>> {
    final CyvezaSmsTemplateActivity activity;

    SmsTemplateListToken(CyvezaSmsTemplateActivity activity) {
        this.activity = activity;
    }
}
