/*
 * Click listener for one row of the records list: it passes its stored position and the clicked
 * view to RecordsWindow.playRecord, and the adapter reference is not used here.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

class RecordsClickListener implements View.OnClickListener {
    final int position;
    final RecordsListAdapter records;

    RecordsClickListener(final RecordsListAdapter recordsListAdapter, int position) {
        this.records = recordsListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RecordsWindow.playRecord(this.position, v);
    }
}
