/*
 * List adapter that pairs a name array with a parallel array of image file names. Row i shows
 * values[i] in the custom font and loads image_small/imageUrl[i] from assets through Picasso. The
 * caller must pass an image entry for each name, since the row count comes from values.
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

public class BaseAdapter2 extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;
    Typeface tf;
    ImageView imageView;
    String[] imageUrl;
    View rowView;
    public BaseAdapter2(Context context, String[] values,  String[] imageUrl) {

        super(context, R.layout.item_list_image, values);
        // The font is loaded once per adapter from assets/fonts/a1.ttf and shared by every row.
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/a1.ttf");
        this.context = context;
        this.values = values;
        this.imageUrl=imageUrl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 1. Create inflater

        LayoutInflater inflater = (LayoutInflater) context

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // 2. Get rowView from inflater

        rowView = inflater.inflate(R.layout.item_list_image, parent, false);

        // 3. Get icon,name views from the rowView

        TextView textView = (TextView) rowView.findViewById(R.id.text);

        // 4. Set the text for textView

        textView.setText(values[position]);
        textView.setTypeface(tf, Typeface.NORMAL);
        // Size 18 is in scaled pixels, the unit setTextSize uses by default.
        textView.setTextSize(18);
        imageView=(ImageView) rowView.findViewById(R.id.image);

        Picasso.with(context).load("file:///android_asset/image_small/"+imageUrl[position]).into(imageView);
        // 5. return rowView

        return rowView;
    }

}
