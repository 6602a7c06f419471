/*
 * Drives the real screens from the launcher onward: each tap is followed by building the activity
 * that the tapped screen's started intent names. The tests cover the category list, the landscape
 * grid of all products, the three description pages, the star that adds and removes a favourite in
 * the Izbrannoe preferences, the favourites list refreshing after a restart, and a check that
 * every product's assets exist. The last test also checks that category 17 holds exactly the
 * products of categories 0 to 16. The preferences written by one screen are read by the screens
 * opened later in the same test.
 */
package com.cyvovex.t.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** Taps a row of the screen's list or grid and opens the screen that the tap starts. */
    static Activity tap(Activity from, int viewId, int row) throws Exception {
        // The cast to AdapterView lets the same helper tap a ListView or a GridView.
        AdapterView<?> view = (AdapterView<?>) from.findViewById(viewId);
        // The view is null and both the position and the id are row; the listeners shown use only
        // the position.
        view.performItemClick(null, row, row);
        // If the tap started nothing, getNextStartedActivity returns null and Start.next fails on
        // it.
        return Start.next(from);
    }

    /**
     * This goes from the start screen to a category row and then to a product row; for example,
     * product(0, 1) opens Картофель from Овощи. The cast fails if the second tap opens anything
     * other than Opisanie.
     */
    static Opisanie product(int category, int row) throws Exception {
        return (Opisanie) tap(tap(Start.launch(), R.id.listView, category), R.id.listView, row);
    }

    /** The star as the action bar shows it. */
    static ActionMenuItemView star(View view) {
        // This is a depth-first search of the view tree that returns the first action bar item
        // whose id is star, or null.
        if (view instanceof ActionMenuItemView
                && ((ActionMenuItemView) view).getItemData().getItemId() == R.id.star) {
            return (ActionMenuItemView) view;
        }
        // The instanceof test is part of the loop condition, so leaf views skip the loop and
        // return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ActionMenuItemView found = star(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static int starIcon(Activity screen) {
        // getCreatedFromResId gives the drawable resource the icon was built from, which the tests
        // compare with btn_star_big_on or btn_star_big_off. This fails with a NullPointerException
        // if star finds no item.
        return shadowOf(star(screen.getWindow().getDecorView()).getItemData().getIcon()).getCreatedFromResId();
    }

    static TextView row(AdapterView<?> list, int position) {
        // With a null convertView, the adapter builds a fresh row, so this reads the adapter's
        // data for any position, even one off screen.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text);
    }

    @Test
    public void categoryListsItsProductsAndOpensOne() throws Exception {
        Activity kategoriya = tap(Start.launch(), R.id.listView, 0);
        assertEquals("Овощи", kategoriya.getTitle());
        ListView list = (ListView) kategoriya.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        View view = list.getAdapter().getView(1, null, list);
        TextView name = (TextView) view.findViewById(R.id.text);
        assertEquals("Картофель", name.getText());
        // A typeface other than the default shows that the adapter sets its own font on the name.
        assertNotSame(Typeface.DEFAULT, name.getTypeface());
        ImageView image = (ImageView) view.findViewById(R.id.image);
        // The image arrives asynchronously, so this polls up to 100 times, each time sleeping 20
        // ms of real time and advancing the looper by 300 ms, which is at most about 2 s real and
        // 30 s of looper time.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertNotNull(image.getDrawable());

        // Row 1 of category 0 sends the image file name, the page path under opis/, the name, the
        // row as pos, and the category as pos_kat.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(kategoriya).getNextStartedActivity();
        assertEquals(Opisanie.class.getName(), intent.getComponent().getClassName());
        assertEquals("kartofel.png", intent.getStringExtra("image_list"));
        assertEquals("opis/kartofel.html", intent.getStringExtra("url_list"));
        assertEquals("Картофель", intent.getStringExtra("name_list"));
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertEquals(0, intent.getIntExtra("pos_kat", -1));

        shadowOf(kategoriya).clickMenuItem(R.id.izbr);
        assertEquals(Izbrannoe.class.getName(), shadowOf(kategoriya).getNextStartedActivity().getComponent().getClassName());
        // android.R.id.home stands for the action bar's up button; pressing it must finish the
        // screen.
        shadowOf(kategoriya).clickMenuItem(android.R.id.home);
        assertTrue(kategoriya.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsAllProductsInTheGrid() throws Exception {
        Activity all = tap(Start.launch(), R.id.listView, 17);
        assertNull(((ListView) all.findViewById(R.id.listView)).getAdapter());
        GridView grid = (GridView) all.findViewById(R.id.gridView);
        // There are 18 products in all, and Гречка is the last one, at position 17.
        assertEquals(18, grid.getAdapter().getCount());
        assertEquals("Гречка", row(grid, 17).getText());
        Opisanie opisanie = (Opisanie) tap(all, R.id.gridView, 17);
        assertEquals("Гречка", opisanie.getTitle());
        // pos_kat 17 records that the product was opened from the all-products grid, not from its
        // own category.
        assertEquals(17, opisanie.getIntent().getIntExtra("pos_kat", -1));
    }

    @Test
    public void descriptionShowsItsThreePages() throws Exception {
        Opisanie opisanie = product(1, 0);
        assertEquals("Яблоко", opisanie.getTitle());
        LinearLayout lin = (LinearLayout) opisanie.findViewById(R.id.lin);
        String[] pages = {"opis", "polza", "vred"};
        int[] colours = {R.color.opis, R.color.polza, R.color.vred};
        assertEquals(3, lin.getChildCount());
        for (int i = 0; i < 3; i++) {
            WebView page = (WebView) lin.getChildAt(i);
            // Each page loads the same file name, yabloko.html, from its own asset folder, in the
            // order opis, polza, vred, and takes the matching colour.
            assertEquals("file:///android_asset/" + pages[i] + "/yabloko.html", shadowOf(page).getLastLoadedUrl());
            assertEquals(opisanie.getResources().getColor(colours[i]), shadowOf(page).getBackgroundColor());
        }
        shadowOf(opisanie).clickMenuItem(android.R.id.home);
        assertTrue(opisanie.isFinishing());
    }

    @Test
    public void starSavesAndRemovesTheProduct() throws Exception {
        Opisanie opisanie = product(0, 1);
        SharedPreferences saved = opisanie.getSharedPreferences("Izbrannoe", MODE_PRIVATE);
        assertEquals(android.R.drawable.btn_star_big_off, starIcon(opisanie));
        star(opisanie.getWindow().getDecorView()).performClick();
        // The key is the product's image file name, and the value 0 matches the category index
        // that product(0, 1) used.
        assertEquals(0, saved.getInt("kartofel.png", -1));
        assertEquals(android.R.drawable.btn_star_big_on, starIcon(opisanie));

        // A newly built screen reads the preferences when it opens, so its star starts as on, and
        // a click then removes the key instead of writing it again.
        Opisanie again = product(0, 1);
        assertEquals(android.R.drawable.btn_star_big_on, starIcon(again));
        star(again.getWindow().getDecorView()).performClick();
        assertFalse(saved.contains("kartofel.png"));
        assertEquals(android.R.drawable.btn_star_big_off, starIcon(again));

        shadowOf(again).clickMenuItem(R.id.izbr);
        assertEquals(Izbrannoe.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouritesListSavedProductsAndFollowChanges() throws Exception {
        // Яблоко is row 0 of category 1 and Гречка is row 0 of category 16, so the two entries
        // come from different categories.
        Opisanie apple = product(1, 0);
        star(apple.getWindow().getDecorView()).performClick();
        Opisanie buckwheat = product(16, 0);
        star(buckwheat.getWindow().getDecorView()).performClick();

        shadowOf(buckwheat).clickMenuItem(R.id.izbr);
        Intent intent = shadowOf(buckwheat).getNextStartedActivity();
        // The screen is built through a controller so the test can later stop it and restart it.
        ActivityController<Izbrannoe> controller = Robolectric.buildActivity(Izbrannoe.class, intent).setup();
        Izbrannoe izbrannoe = controller.get();
        ListView list = (ListView) izbrannoe.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(row(list, i).getText().toString());
        // The comparison uses sets because the order of the favourites is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("Яблоко", "Гречка")), new HashSet<>(names));

        // The row is looked up by name because the list's order is unknown.
        Opisanie opened = (Opisanie) tap(izbrannoe, R.id.listView, names.indexOf("Гречка"));
        assertEquals("Гречка", opened.getTitle());
        // pos_kat 16 is the category that Гречка was starred from, not its position 17 among all
        // products.
        assertEquals(16, opened.getIntent().getIntExtra("pos_kat", -1));
        assertEquals(android.R.drawable.btn_star_big_on, starIcon(opened));

        // While Izbrannoe is stopped, Гречка loses its star; after the restart the list must show
        // only Яблоко, so the adapter is read again.
        controller.pause().stop();
        star(opened.getWindow().getDecorView()).performClick();
        controller.restart().start().resume();
        list = (ListView) izbrannoe.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Яблоко", row(list, 0).getText());
    }

    @Test
    public void everyProductHasItsImageAndPages() throws Exception {
        // This screen only provides a Kategoriya instance whose list method can fill the three
        // arrays for any category.
        Kategoriya kategoriya = (Kategoriya) tap(Start.launch(), R.id.listView, 0);
        AssetManager assets = kategoriya.getAssets();
        List<String> products = new ArrayList<>();
        for (int category = 0; category < 18; category++) {
            // list(category) fills image_list, name_list and url_list, which must stay parallel,
            // as the next two asserts check.
            kategoriya.list(category);
            assertEquals(kategoriya.image_list.length, kategoriya.name_list.length);
            assertEquals(kategoriya.image_list.length, kategoriya.url_list.length);
            for (int i = 0; i < kategoriya.image_list.length; i++) {
                // AssetManager.open throws an IOException for a missing file, which fails the
                // test; close releases the stream.
                assets.open("image_small/" + kategoriya.image_list[i]).close();
                String url = kategoriya.url_list[i];
                for (String page : new String[] {"opis/", "polza/", "vred/"}) {
                    // The page name is the part of the url after the last slash; for example,
                    // opis/kartofel.html gives kartofel.html, which is looked up in each folder.
                    assets.open(page + url.substring(url.lastIndexOf("/") + 1)).close();
                }
                // Category 17 is left out because it lists all the products.
                if (category < 17) products.add(kategoriya.image_list[i] + kategoriya.name_list[i] + url);
            }
        }
        // The arrays still hold category 17 here because the loop ended with list(17).
        List<String> all = new ArrayList<>();
        for (int i = 0; i < kategoriya.image_list.length; i++) {
            all.add(kategoriya.image_list[i] + kategoriya.name_list[i] + kategoriya.url_list[i]);
        }
        // After sorting, equality means category 17 holds the same entries as categories 0 to 16
        // together, with duplicates counted and order ignored.
        Collections.sort(products);
        Collections.sort(all);
        assertEquals(products, all);
    }
}
