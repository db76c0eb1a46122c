/*
 * Starts an SMS invite for one contact row when its status icon is tapped. It first marks the row
 * as sending: loading icon, not tappable, status 0. It then stores the contact and its position in
 * the dialog. Last, it either asks the dialog for the phone-state and SMS permissions or passes
 * the number and the header's message text to the play activity.
 */
package com.cyveza.jiawawa.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ContactEntity;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;

class ContactSendClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final ContactAdapter.ContactViewHolder holder;
    final ContactEntity contact;
    final int position;
    final String phone;

    ContactSendClickListener(ContactAdapter adapter, ContactAdapter.ContactViewHolder holder,
                             ContactEntity contact, int position, String phone) {
        this.adapter = adapter;
        this.holder = holder;
        this.contact = contact;
        this.position = position;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // The icon switches to loading and stops being tappable first, so a second tap cannot
        // start another send for the same row.
        holder.statusIcon.setImageResource(R.drawable.bd_ic_feedback_loading);
        holder.statusIcon.setClickable(false);
        contact.setStatus(0);
        // The contact and selectedIndex are stored before the permission request, so both are
        // already set when the request's result comes back.
        adapter.dialog.contacts.set(position, contact);
        adapter.dialog.selectedIndex = position;
        int permissionCheckPhoneState = ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_PHONE_STATE);
        int permissionCheckSms  = ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.SEND_SMS);
        // Runtime checks apply only from API 23; below that, the send goes ahead directly. That
        // path casts the host to CyvezaPlayActivity, so the dialog must live in that activity.
        if ((permissionCheckPhoneState != PackageManager.PERMISSION_GRANTED
                || permissionCheckSms != PackageManager.PERMISSION_GRANTED)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fragment makes the request itself, so the answer for request code 1 goes to the
            // dialog's onRequestPermissionsResult, not to the activity's.
            adapter.dialog.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS}, 1);
        } else {
            ((CyvezaPlayActivity)adapter.dialog.getActivity()).sendSmsInvite(phone, adapter.emptyText.getText().toString());
        }
    }
}
