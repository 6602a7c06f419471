/*
 * Array adapter that shows each string of values in item_list_image beside an icon that Picasso
 * loads from the app's ico asset folder. Every getView inflates a fresh row rather than reusing
 * convertView, and the row position alone chooses the icon path.
 */
package com.cyvovex.t.myapplication;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class BaseAdapter extends ArrayAdapter<String>{
    private final Context context;
    private final String[] values;
    Typeface tf;
    ImageView imageView;
    String[] imageUrl;
    View rowView;
    public BaseAdapter(Context context, String[] values) {

        super(context, R.layout.item_list_image, values);
        this.context = context;
        this.values = values;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 1. Create inflater

        LayoutInflater inflater = (LayoutInflater) context

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // 2. Get rowView from inflater

        imageUrl= new String[20];
                // Builds the names ico_1.png to ico_20.png, so row 0 gets ico_1.png and row 5 gets
                // ico_6.png; all twenty are rebuilt on every call.
                for (int i = 0; i < 20; i++) {
            imageUrl[i] = "ico_"+(i+1)+".png";


        }

        rowView = inflater.inflate(R.layout.item_list_image, parent, false);

        // 3. Get icon,name views from the rowView

        TextView textView = (TextView) rowView.findViewById(R.id.text);

        // 4. Set the text for textView

        textView.setText(values[position]);
        textView.setTypeface(tf, Typeface.NORMAL);

        imageView=(ImageView) rowView.findViewById(R.id.image);

        Picasso.with(context).load("file:///android_asset/ico/"+imageUrl[position]).into(imageView);
        // 5. return rowView

        return rowView;
    }

}
