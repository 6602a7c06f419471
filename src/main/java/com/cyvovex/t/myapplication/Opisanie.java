/*
 * Displays one dish: the extras from the launching Intent supply the title, a page name, the image
 * key used for favourites and the category index. onCreate stacks three WebViews, which load
 * same-named local HTML pages from the description, benefit and harm asset folders. A star menu
 * item toggles the dish's favourite status. That status is kept in the "Izbrannoe" preferences and
 * is re-read on every check rather than cached, so the star icon and the stored state stay in
 * step. Another menu item opens the favourites screen.
 */
package com.cyvovex.t.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class Opisanie extends AdmobReklama { // класс, отображающий описание блюда

	 
	String name;
	String url;
	String image;
	Drawable d;
	/**
	 * The -1 defaults are replaced in onCreate; Bundle.getInt returns 0 when a key is missing, so
	 * an absent extra becomes 0, not -1.
	 */
	int pos = -1;
	int pos_kat = -1;
	boolean iz = false;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opisanie);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.title_background_color)));
 
		// берем параметры из интента
		name = getIntent().getExtras().getString("name_list");
		url = getIntent().getExtras().getString("url_list");
		image = getIntent().getExtras().getString("image_list");
		pos = getIntent().getExtras().getInt("pos");
		pos_kat = getIntent().getExtras().getInt("pos_kat");
		
		run_reklama(true);
		
		setTitle(name);
		
		
		
		LinearLayout linLayout = (LinearLayout) findViewById(R.id.lin);
		
		// One params object is shared by all three views, so each fills the width and grows to its
		// content height.
		LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		WebView wv = new WebView(this); // описание блюда
		// Only the part after the last slash names the asset, so "a/b/soup.html" loads
		// opis/soup.html; with no slash, lastIndexOf gives -1 and the whole string is used.
		wv.loadUrl("file:///android_asset/opis/"+ url.substring(url.lastIndexOf("/") + 1));
		wv.setFocusable(false);
		wv.setClickable(false);
		wv.setBackgroundColor(getResources().getColor(R.color.opis));
		wv.setLayoutParams(lpView);
 
		linLayout.addView(wv);
		
		wv = new WebView(this); // приносимая польза блюда
		wv.loadUrl("file:///android_asset/polza/"+ url.substring(url.lastIndexOf("/") + 1));
		wv.setFocusable(false);
		wv.setClickable(false);
		wv.setBackgroundColor(getResources().getColor(R.color.polza));
		wv.setLayoutParams(lpView);
 
		linLayout.addView(wv);
		
		wv = new WebView(this); // вред блюда
		wv.loadUrl("file:///android_asset/vred/"+ url.substring(url.lastIndexOf("/") + 1));
		wv.setFocusable(false);
		wv.setClickable(false);
		wv.setBackgroundColor(getResources().getColor(R.color.vred));
		wv.setLayoutParams(lpView);
 
		linLayout.addView(wv);
		
		
		
		
	} 
	
	boolean loadIz() { // true, если блюдо ещё не добавлено в избранное
		SharedPreferences sPref;		
		sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
		 
		
		// A missing key yields -1, meaning not a favourite; any stored category index of 0 or more
		// means it is one.
		int iz = sPref.getInt(image, -1);
		if (iz>-1)
			return false;
		else
			return true;

	}
	
	void saveIz(){ // сохранение номера категории, в которой находится избранное блюдо
		SharedPreferences sPref;
		sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		// The image string is the key and the category index is the value, so saving the same dish
		// again overwrites its entry instead of duplicating it.
		ed.putInt(image, pos_kat);
		ed.commit();
	}
	
	void delIz(){ // удаление из избранного
		SharedPreferences sPref;
		sPref = getSharedPreferences("Izbrannoe", MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.remove(image);
		ed.commit();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.opis, menu);
		MenuItem menuItem;
			
		// Index 1 assumes the star is the second item in the inflated menu; the icon shows the
		// state loaded from storage when the menu is built.
		menuItem = menu.getItem(1);
			if (loadIz())
			   menuItem.setIcon(android.R.drawable.btn_star_big_off);
			else
			   menuItem.setIcon(android.R.drawable.btn_star_big_on);
				
		return true;
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		if (item.getItemId()==android.R.id.home){
			finish();
		}

		if (item.getItemId()==R.id.star){
			// The stored state decides the direction of the toggle, so each tap flips it and
			// updates the icon to match.
			if (loadIz()){
				item.setIcon(android.R.drawable.btn_star_big_on); // добавляем в избранное
				iz = true;
				saveIz();
			}
			else{
				item.setIcon(android.R.drawable.btn_star_big_off);
				iz = false; // убираем из избранного
				delIz();
			}
		}
		
		if (item.getItemId()==R.id.izbr){ // отображаем избранное
			Intent intent = new Intent(this, Izbrannoe.class);
			  startActivity(intent);
		}
		 
		return false;
	} 


 

}
