/*
 * Launches the start screen and checks its list: 18 categories, with Овощи first and Все продукты
 * last. A tap on row 5 must start Kategoriya with the name Грибы and the index 5, and the izbr
 * menu item must start Izbrannoe. Back must show a dialog instead of finishing the activity; its
 * positive button keeps the screen and its negative button finishes it.
 */
package com.cyvovex.t.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startListsCategoriesOpensOneAndAsksBeforeExit() throws Exception {
        Activity main = Start.launch();
        ListView list = (ListView) main.findViewById(R.id.listView);
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("Овощи", list.getAdapter().getItem(0));
        assertEquals("Все продукты", list.getAdapter().getItem(17));

        // Row 5 is Грибы, which checks that the extras carry both the name and the position of the
        // tapped row.
        list.performItemClick(null, 5, 5);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Kategoriya.class.getName(), intent.getComponent().getClassName());
        assertEquals("Грибы", intent.getStringExtra("paramName1"));
        assertEquals(5, intent.getIntExtra("pos", -1));

        shadowOf(main).clickMenuItem(R.id.izbr);
        assertEquals(Izbrannoe.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The same dialog object is pressed again after the second Back because showDialog reuses
        // the dialog already created for id 2.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // НЕТ
        // This runs work posted to the main looper, so any finish caused by the button has
        // happened before isFinishing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The reused dialog opened again on the second Back, so its negative button here is what
        // finishes the activity.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // ВЫЙТИ
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
