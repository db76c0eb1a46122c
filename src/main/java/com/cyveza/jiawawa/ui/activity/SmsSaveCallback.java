package com.cyveza.jiawawa.ui.activity;

import android.telephony.SmsManager;

import com.cyveza.jiawawa.modle.entity.ContactEntity;
import com.cyveza.jiawawa.net.GenericObserver;

/**
 * The server's answer to an SMS invite: status 10 sends the SMS, and the status goes to the
 * dialog's row; a failure shows as status 5.
 */
class SmsSaveCallback extends GenericObserver<ContactEntity> {
    final CyvezaPlayActivity activity;
    final String phone;
    final String text;

    SmsSaveCallback(CyvezaPlayActivity activity, String phone, String text) {
        this.activity = activity;
        this.phone = phone;
        this.text = text;
    }

    @Override
    protected void handleData(ContactEntity contact) {
        if (contact.getStatus() == 10) {
            SmsManager.getDefault().sendTextMessage(phone, null, text, null, null);
        }
        activity.showSmsStatus(phone, contact.getStatus());
    }

    @Override
    protected void handleMessage(String msg) {
        activity.showToast(msg);
        activity.showSmsStatus(phone, 5);
    }
}
