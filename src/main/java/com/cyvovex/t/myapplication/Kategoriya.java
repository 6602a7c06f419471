/*
 * Category screen: it reads the category title from extra "paramName1" and its number from extra
 * "pos", fills the three parallel arrays through list, and shows names with pictures through
 * BaseAdapter2. In portrait the adapter goes to the ListView and in any other orientation to the
 * GridView, and both routes send a tap to genLayout. genLayout passes the chosen item's picture,
 * description, name and both positions to Opisanie. The options menu adds an item that opens the
 * favourites screen.
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

public class Kategoriya extends AdmobReklama {
    /**
     * name_list, image_list and url_list are parallel: index i of each describes the same product.
     */
    String[] name_list; //для определения всех продуктов
    String[] image_list;
    String[] url_list;


    @Override

    protected void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);
        // Sets the layout that the banner and the list or grid lookups below depend on.
        setContentView(R.layout.main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.title_background_color)));
        // Runs after setContentView, since the banner looks up a view in the inflated layout.
        run_reklama(true);

        //выбранная из списка позиция
        String nazvanie_kategogii = getIntent().getExtras().getString("paramName1");
        // Declared final so the click listeners below can capture it.
        final int pos_kat = getIntent().getExtras().getInt("pos");

        // The title shown is the category name passed in by the caller.
        setTitle(nazvanie_kategogii);

        // Must run before the adapter is built, because the adapter takes name_list and image_list
        // as they are at this point.
        list(pos_kat);

        ListView listView = (ListView) findViewById(R.id.listView);
        // One adapter serves whichever view the orientation selects, and its row count comes from
        // name_list.
        BaseAdapter2 adapter = new BaseAdapter2(this, name_list, image_list);

        int orientation = getResources().getConfiguration().orientation;

        // Any orientation other than portrait, including undefined, takes the grid branch, so the
        // layout in use must contain the matching view.
        if(orientation== Configuration.ORIENTATION_PORTRAIT) //Определаем ориентацию
        {listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    genLayout(position, pos_kat);
                }
            });}
        else//landscape
        {final GridView gridView = (GridView) findViewById(R.id.gridView);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    genLayout(position,pos_kat);
                }
            });
}


    }

    public void genLayout(int pos, int pos_kat)
    {
        Intent intent = new Intent(this,Opisanie.class );
        // pos indexes all three arrays, so image_list and url_list need at least as many entries
        // as name_list.
        intent.putExtra("image_list", image_list[pos]); //картинка в описании
        intent.putExtra("url_list", url_list[pos]); //  описание
        intent.putExtra("name_list", name_list[pos]); //  название
        // Here pos is the item's index within its category, and pos_kat is passed with it to place
        // the item.
        intent.putExtra("pos", pos); //позиция элемента
        intent.putExtra("pos_kat", pos_kat); //позиция категории
        startActivity(intent);
    }

    //формируем список для картинок описания и самого описания в пределах определенной категории
    protected void list(int pos)
    {
        // Same mapping as Izbrannoe.list: categories 0–16 each load their own arrays and 17 loads
        // the all-products set. Any other number assigns nothing, which leaves the fields null on
        // a first call.
        switch (pos) {
            case 0: //все про овощи
                image_list = getResources().getStringArray(R.array.im_k0);
                name_list = getResources().getStringArray(R.array.vegetables_name);
                url_list =  getResources().getStringArray(R.array.vegetables);
                break;
            case 1: //все про фрукты
                image_list = getResources().getStringArray(R.array.im_k1);
                name_list = getResources().getStringArray(R.array.fruit_name);
                url_list =  getResources().getStringArray(R.array.fruit);
                break;
            case 2: //все про зелень и растения
                image_list = getResources().getStringArray(R.array.im_k2);
                name_list = getResources().getStringArray(R.array.herbs_and_plants_name);
                url_list =  getResources().getStringArray(R.array.herbs_and_plants);
                break;
            case 3: //все про травы
                image_list = getResources().getStringArray(R.array.im_k3);
                name_list = getResources().getStringArray(R.array.grasses_name);
                url_list =  getResources().getStringArray(R.array.grasses);
                break;
            case 4: //все про ягоды
                image_list = getResources().getStringArray(R.array.im_k4);
                name_list = getResources().getStringArray(R.array.berries_name);
                url_list =  getResources().getStringArray(R.array.berries);
                break;
            case 5: //все про грибы
                image_list = getResources().getStringArray(R.array.im_k5);
                name_list = getResources().getStringArray(R.array.fungi_name);
                url_list =  getResources().getStringArray(R.array.fungi);
                break;
            case 6: //все про специи
                image_list = getResources().getStringArray(R.array.im_k6);
                name_list = getResources().getStringArray(R.array.spetsy_name);
                url_list =  getResources().getStringArray(R.array.spetsy);
                break;
            case 7: //все про орехи
                image_list = getResources().getStringArray(R.array.im_k7);
                name_list = getResources().getStringArray(R.array.nuts_name);
                url_list =  getResources().getStringArray(R.array.nuts);
                break;
            case 8: //все про сухофрукты
                image_list = getResources().getStringArray(R.array.im_k8);
                name_list = getResources().getStringArray(R.array.dried_fruits_name);
                url_list =  getResources().getStringArray(R.array.dried_fruits);
                break;
            case 9: //все про мясо
                image_list = getResources().getStringArray(R.array.im_k9);
                name_list = getResources().getStringArray(R.array.meat_name);
                url_list =  getResources().getStringArray(R.array.meat);
                break;
            case 10: //все про птицу
                image_list = getResources().getStringArray(R.array.im_k10);
                name_list = getResources().getStringArray(R.array.birds_name);
                url_list =  getResources().getStringArray(R.array.birds);
                break;
            case 11: //все про рыбу
                image_list = getResources().getStringArray(R.array.im_k11);
                name_list = getResources().getStringArray(R.array.fish_name);
                url_list =  getResources().getStringArray(R.array.fish);
                break;
            case 12: //все про яйца
                image_list = getResources().getStringArray(R.array.im_k12);
                name_list = getResources().getStringArray(R.array.eggs_name);
                url_list =  getResources().getStringArray(R.array.eggs);
                break;
            case 13: //все про море
                image_list = getResources().getStringArray(R.array.im_k13);
                name_list = getResources().getStringArray(R.array.seafood_name);
                url_list =  getResources().getStringArray(R.array.seafood);
                break;
            case 14: //все про молочные продукты
                image_list = getResources().getStringArray(R.array.im_k14);
                name_list = getResources().getStringArray(R.array.dairy_products_name);
                url_list =  getResources().getStringArray(R.array.dairy_products);
                break;
            case 15: //все про масло
                image_list = getResources().getStringArray(R.array.im_k15);
                name_list = getResources().getStringArray(R.array.oil_name);
                url_list =  getResources().getStringArray(R.array.oil);
                break;
            case 16: //все про бакалею
                image_list = getResources().getStringArray(R.array.im_k16);
                name_list = getResources().getStringArray(R.array.cereals_name);
                url_list =  getResources().getStringArray(R.array.cereals);
                break;
            case 17: //все продукты
                image_list = getResources().getStringArray(R.array.im_k18);
                name_list = getResources().getStringArray(R.array.all_name);
                url_list =  getResources().getStringArray(R.array.all);
                break;
        }
    }
    @Override

    public boolean onCreateOptionsMenu(Menu menu)

    {
        // Adds the items of R.menu.main to the action bar.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;

    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item)

    {

        // The up arrow enabled in onCreate closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home)
        {finish();} //кнопка - назад
        // Opens the favourites screen, and this activity stays on the back stack.
        if (item.getItemId() == R.id.izbr){
            Intent intent = new Intent(this,Izbrannoe.class );
            startActivity(intent);
        }

        // Returns false even after handling an item, so the event is not marked as consumed.
        return false;

    }



}
