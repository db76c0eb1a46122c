/*
 * Toggles one express item's selection when its row is tapped. It swaps the checkbox image at once
 * instead of rebinding the row. The flag is written on the entity, which ExpressDollAdapter reads
 * on later binds. The adapter's full item list then goes to that adapter's selection listener.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ExpressDollEntity;

class ExpressDollClickListener implements View.OnClickListener {
	final ExpressDollAdapter.ExpressDollViewHolder holder;
	final ExpressDollAdapter adapter;
	final ExpressDollEntity entity;

	ExpressDollClickListener(ExpressDollAdapter adapter, ExpressDollEntity entity,
	                         ExpressDollAdapter.ExpressDollViewHolder holder) {
		this.adapter = adapter;
		this.entity = entity;
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		if (entity.getSelected()) {
			holder.checkBox.setImageResource(R.drawable.ic_fg_4c000000);
			entity.setSelected(false);
		} else {
			holder.checkBox.setImageResource(R.drawable.ic_checkbox_on);
			entity.setSelected(true);
		}
		adapter.listener.onSelectionChanged(adapter.items);
	}
}
