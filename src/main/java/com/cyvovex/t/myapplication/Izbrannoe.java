/*
 * Favourites screen: it lists the products saved in the "Izbrannoe" preferences file, where each
 * key is an item's image name and its value is the category number. load walks every entry, calls
 * list to fill image_list, name_list and url_list with that category's resource arrays, and copies
 * the matching row into the next slot of the izbr_ arrays. onStart runs load and builds a fresh
 * adapter each time the screen becomes visible, so favourites changed on another screen show on
 * return. A tap passes the row's image, description address, name and category to Opisanie.
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Map;

public class Izbrannoe extends AdmobReklama{
    //массивы для загрузки избранного
    String[] image_list = null;
    /**
     * Category number for each favourite row, parallel to the izbr_ arrays.
     */
    int[] pos_kat;
    String[] url_list;
    String[] name_list;//массивы для формирования списка продуктов
    String[] izbr_image_list; //путь к картинке
    String[] izbr_name_list; //название
    String[] izbr_url_list; //адрес описания
    /**
     * Snapshot of every stored favourite, taken by load.
     */
    Map<String, ?> map_img_name;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.izbrannoe);
        // Called after setContentView because the banner attaches itself to a view of this layout.
        run_reklama(true);

        // Shows the up arrow that onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.title_background_color)));
        getSupportActionBar().setTitle("Избранное");

    }

    @Override
    public void onStart() {
        // Must run before the adapter is built, since BaseAdapter2 receives the izbr_ arrays as
        // they are at that point.
        load();
        ListView listView = (ListView) findViewById(R.id.listView);
        BaseAdapter2 adapter = new BaseAdapter2(this, izbr_name_list,izbr_image_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's category comes from pos_kat, so Opisanie gets the category the item
                // belongs to.
                genLayout(position,pos_kat[position]);
            }
        });

        super.onStart();

    }
    //загрузка избранного: ключ - картинка, значение - номер категории
    public void load() {
        SharedPreferences sPref = getSharedPreferences("Izbrannoe",MODE_PRIVATE);
        // getAll returns every key in the file, and the iteration order of the returned map sets
        // the order of the rows.
        map_img_name = sPref.getAll(); //получаем все записи избранного

        // The arrays are sized by the entry count, so an empty file gives zero-length arrays and
        // an empty list.
        izbr_image_list = new String[map_img_name.size()  ];
        izbr_name_list = new String[map_img_name.size()  ];
        izbr_url_list = new String[map_img_name.size()  ];
        pos_kat = new int[map_img_name.size()  ];
        int schetchik=0; // счетчик Избранного

        // schetchik is the next free slot and moves once per entry, so slot n belongs to the n-th
        // entry visited.
        for (Map.Entry<String, ?> entry : map_img_name.entrySet())
        {
            //выбираем итем по картинке и произвольному описанию записи в свой массив
            int k = Integer.parseInt(entry.getValue().toString()); //выбираем категорию по позиции
             // Replaces image_list, name_list and url_list with the arrays of category k; a number
             // outside 0–17 assigns nothing, so the previous entry's arrays stay in place.
             list(k); //список с картинками и описание конкретной категории
            for (int i = 0; i<image_list.length;i++)
            {
                // Example: key "x.png" with value 4 loads the berry arrays, and if "x.png" sits at
                // index 3 there, name_list[3] and url_list[3] are copied into this slot.
                if (image_list[i].equals(entry.getKey())){
                    izbr_image_list[schetchik] = image_list[i];
                    izbr_name_list[schetchik] = name_list[i];
                    izbr_url_list[schetchik] = url_list[i];
                    pos_kat[schetchik] = Integer.parseInt(entry.getValue().toString());
                    break;
                }
            }

            // The counter advances even when no match is found, leaving null entries in
            // izbr_image_list, izbr_name_list and izbr_url_list and 0 in pos_kat for that slot.
            schetchik++;
        }
    }

    public void genLayout(int pos,int pos_kat)
    {
        // pos is the row within the favourites list, not the item's index inside its category.
        Intent intent = new Intent(this,Opisanie.class );
        intent.putExtra("image_list", izbr_image_list[pos]);
        intent.putExtra("url_list", izbr_url_list[pos]);
        intent.putExtra("name_list", izbr_name_list[pos]);
        ///позиция элемента
        intent.putExtra("pos", pos);
        ///позиция категории
        intent.putExtra("pos_kat", pos_kat);

        startActivity(intent);
    }
    //формируем список для картинок описания и самого описания в пределах определенной категории
    protected void list(int pos)
    {
        // Categories 0–16 each map to their own three arrays and 17 maps to the all-products set;
        // within a category the three arrays are parallel, index for index.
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
        // Returns true without inflating anything, so this screen has an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home arrow in the action bar, enabled in onCreate, closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        } //кнопка - назад
        return false;
    }

}
