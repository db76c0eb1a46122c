/*
 * An ArrayList of SMS templates that also holds the CyvezaSmsTemplateActivity it was built for.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.SmsTemplateEntity;

import java.util.ArrayList;

class SmsTemplateList extends ArrayList<SmsTemplateEntity> {
    final CyvezaSmsTemplateActivity activity;

    SmsTemplateList(CyvezaSmsTemplateActivity context) {
        this.activity = context;
    }
}
