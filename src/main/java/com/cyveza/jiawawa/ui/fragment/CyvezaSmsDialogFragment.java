/*
 * Lists the phone's contact numbers in a dialog under an editable message and routes the
 * permission results. Contacts load at once when READ_CONTACTS is held, otherwise after request
 * code 2 is granted. A granted request code 1 sends the number at selectedIndex and the current
 * text to the host activity, which must be CyvezaPlayActivity. The template button opens the
 * template screen, and a result of 2000 reloads the saved text.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.ContactAdapter;
import com.cyveza.jiawawa.modle.entity.ContactEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSmsTemplateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * SMS invite from the play room: the phone's contacts, each with a send icon, under the message
 * text, which a template can fill. A send goes through the host's sendSmsInvite.
 */
public class CyvezaSmsDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Rows are only appended, because loadContacts never clears this list.
     */
    public List<ContactEntity> contacts = new ArrayList<>();
    /**
     * The contact whose send waits for the phone-state and SMS permissions (request code 1).
     */
    public int selectedIndex;
    private EditText smsText;
    private ContactAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cyveza_sms_dialog, container, false);
        smsText = (EditText) view.findViewById(R.id.empty_text);
        smsText.setText(PreferenceStore.getInstance().getTemplateContent());
        view.findViewById(R.id.btn_sms_template).setOnClickListener(this);
        adapter = new ContactAdapter(getActivity(), this, view, contacts);
        ((ListView) view.findViewById(R.id.contact_list)).setAdapter(adapter);
        // Without READ_CONTACTS the list stays empty until onRequestPermissionsResult grants
        // request code 2.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
        }
        return view;
    }

    /**
     * Every phone number of the contacts, not yet sent (status -1).
     */
    private void loadContacts() {
        // Returns one row per phone number, so a contact with two numbers appears twice, and the
        // columns are read by projection index 0 to 2.
        Cursor cursor = getActivity().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID}, null, null, null);
        // A null cursor leaves the list empty and skips the notify.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ContactEntity contact = new ContactEntity();
            contact.setDisplayName(cursor.getString(0));
            contact.setPhoneNum(cursor.getString(1));
            contact.setContactId(cursor.getInt(2));
            contact.setStatus(-1);
            contacts.add(contact);
        }
        // The cursor is closed before notifying, because every value has already been copied into
        // entities.
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(getActivity(), CyvezaSmsTemplateActivity.class), 1);
    }

    /**
     * The template screen answers 2000 after saving the chosen template.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any launch answered with 2000 reloads the text from
        // the store.
        if (resultCode == 2000) {
            smsText.setText(PreferenceStore.getInstance().getTemplateContent());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Access counts as granted only when there is at least one result and every entry is
        // granted, so an empty array, as from an interrupted request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // A denied request code 2 matches neither branch, so nothing happens and the list stays
        // empty.
        if (requestCode == 2 && granted) {
            loadContacts();
        } else if (requestCode == 1) {
            // selectedIndex must point into contacts here, or get throws
            // IndexOutOfBoundsException.
            ContactEntity contact = contacts.get(selectedIndex);
            if (granted) {
                ((CyvezaPlayActivity) getActivity()).sendSmsInvite(contact.getPhoneNum(), smsText.getText().toString());
            } else {
                // Denied: the row can be tapped again.
                contact.setStatus(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
