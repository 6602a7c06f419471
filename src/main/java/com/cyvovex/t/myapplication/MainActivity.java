/*
 * Shows the category names from the string array resource kategorii in a list, and a tap on a row
 * starts Kategoriya with that row's name and index as extras. The array is read once in onCreate
 * and kept in a final local, so the click listener indexes the same array that the adapter shows.
 * The options menu's izbr item opens Izbrannoe. Back does not close the screen directly but shows
 * dialog 2 instead.
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Start screen: the list of categories; a row opens Kategoriya for that category.
 */
public class MainActivity extends AdmobReklama {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup of listView would return null.
        setContentView(R.layout.main);
        run_reklama(true);

        // The adapter and the listener share this array, so a row's position always indexes the
        // name shown in it.
        final String[] kategorii = getResources().getStringArray(R.array.kategorii);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter(this, kategorii));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Kategoriya.class);
                intent.putExtra("paramName1", kategorii[position]); //название категории
                // This is the same index that Kategoriya.list takes; ScreensTest treats index 17
                // as the list of all products.
                intent.putExtra("pos", position); //номер категории, как в list()
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Items other than izbr do nothing here, and the method returns false either way.
        if (item.getItemId() == R.id.izbr){
            startActivity(new Intent(this, Izbrannoe.class));
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called, so the dialog decides; StartTest shows its negative
        // button finishing the activity and its positive one keeping it.
        showDialog(2); //вопрос о выходе
    }
}
