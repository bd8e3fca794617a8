/*
 * The base ArrayAdapter inflates record_row and recycles rows. getView replaces the File's default
 * text with its bare file name and attaches a play listener for that position.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/** A row a recording, showing its file name; tapping a row plays it. */
class RecordsListAdapter extends ArrayAdapter<File> {

    RecordsListAdapter(Context context, List<File> records) {
        super(context, R.layout.record_row, R.id.recordName, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        // Set again on every bind, so a recycled row plays its current position.
        row.setOnClickListener(new RecordsClickListener(this, position));
        return row;
    }
}
