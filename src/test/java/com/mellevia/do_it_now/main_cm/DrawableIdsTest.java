/*
 * Checks that every file in the source drawable folder has a public static int of the same name in
 * DrawableIds, whose value is that drawable's resource id.
 */
package com.mellevia.do_it_now.main_cm;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.drawable.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {
    @Test
    public void eachShippedDrawableIsAtItsDrawableIdsValue() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        File[] shipped = new File("src/main/res/drawable").listFiles();
        for (File file : shipped) {
            // Everything from the first dot on is dropped, so "btn.9.png" becomes "btn".
            String name = file.getName().replaceFirst("[.].*$", "");
            int value = DrawableIds.class.getField(name).getInt(null);
            assertEquals(name, resources.getResourceEntryName(value));
            assertEquals("drawable", resources.getResourceTypeName(value));
        }
    }
}
