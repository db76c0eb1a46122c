/*
 * Feeds a ListView of contacts for an SMS invite dialog, each row showing a name, a number and a
 * status icon. The list given to the constructor is read directly, not copied, so later changes to
 * it appear on the next getView. Rows whose status is -1 get a ContactSendClickListener that
 * starts an invite. The header view supplies the empty_text view whose text that listener sends as
 * the message.
 */
package com.cyveza.jiawawa.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ContactEntity;
import com.cyveza.jiawawa.ui.fragment.CyvezaSmsDialogFragment;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private View headerView;
    private List<ContactEntity> contacts;
    /**
     * Package-visible so ContactSendClickListener can read the message text from it at click time.
     */
    TextView emptyText;
    /**
     * activity and dialog are read by ContactSendClickListener for the permission check and to
     * reach the hosting screen.
     */
    Activity activity;
    CyvezaSmsDialogFragment dialog;

    public ContactAdapter(Activity activity, CyvezaSmsDialogFragment dialog, View headerView, List<ContactEntity> contacts) {
        this.activity = activity;
        this.dialog = dialog;
        this.headerView = headerView;
        inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Looked up again on every row bind. The click listener reads it later, so it is always
        // set before any row can be tapped.
        emptyText = (TextView) headerView.findViewById(R.id.empty_text);
        ContactViewHolder holder;
        if (convertView == null) {
            // The contact_list group is passed only as the parent for layout parameters;
            // attachToRoot false keeps the new row detached so the ListView can add it itself.
            ViewGroup group = (ViewGroup) headerView.findViewById(R.id.contact_list);
            convertView = inflater.inflate(R.layout.bd_item_sms_contact, group, false);
            holder = new ContactViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.phoneNum = (TextView) convertView.findViewById(R.id.phone_num);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        ContactEntity entity = contacts.get(position);
        String displayName = entity.getDisplayName();
        final String phoneNum = entity.getPhoneNum();
        holder.name.setText(displayName);
        holder.phoneNum.setText(phoneNum);

        // Status codes map to icons: -1 is not yet invited and stays tappable, 0 is sending, 5 is
        // failed and 10 is succeeded. Any other value leaves the icon as the recycled row last had
        // it.
        switch (entity.getStatus()) {
            case -1:
                holder.statusIcon.setImageResource(R.drawable.bd_ic_feedback_un_use);
                holder.statusIcon.setClickable(true);
                break;
            case 0:
                holder.statusIcon.setImageResource(R.drawable.bd_ic_feedback_loading);
                holder.statusIcon.setClickable(false);
                break;
            case 5:
                holder.statusIcon.setImageResource(R.drawable.bd_ic_feedback_failed);
                holder.statusIcon.setClickable(false);
                break;
            case 10:
                holder.statusIcon.setImageResource(R.drawable.bd_ic_feedback_success);
                holder.statusIcon.setClickable(false);
                break;
        }

        if (entity.getStatus() == -1) {
            // The listener captures this row's entity, position and number, so a tap acts on the
            // contact bound at that moment.
            holder.statusIcon.setOnClickListener(new ContactSendClickListener(this, holder, entity, position, phoneNum));
        }

        return convertView;
    }

    /**
     * Caches the three row views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    static class ContactViewHolder {
        TextView name;
        TextView phoneNum;
        ImageView statusIcon;
    }
}
