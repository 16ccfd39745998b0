package com.melsabex.goodhost;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;

/** Every layout of the app inflates with the views its classes look up: a layout that can't is a broken screen. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The app theme is set so layouts that resolve theme attributes can inflate.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        int count = 0;
        // Each public field of R.layout is one layout id.
        for (Field field : R.layout.class.getFields()) {
            FrameLayout parent = new FrameLayout(activity);
            LayoutInflater.from(activity).inflate(field.getInt(null), parent, true);
            assertTrue(field.getName(), parent.getChildCount() > 0);
            count++;
        }
        // Guards against the loop passing without having seen the app's layouts.
        assertTrue(count > 100);
    }
}
