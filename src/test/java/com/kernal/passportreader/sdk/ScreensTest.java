/*
 * Inflates every layout resource, gathers the ids of all views in each tree, and checks that this
 * list equals the list of all R.id constants. This shows that each id is used by exactly one view
 * across the layouts and that no view carries an id missing from R.id.
 */
package com.kernal.passportreader.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void theScreensHoldEveryViewIdOnce() throws Exception {
    List<Integer> found = new ArrayList<>();
    for (Field screen : R.layout.class.getFields()) {
      // A null parent makes inflate return the layout's own root, which collect then walks
      // depth-first.
      collect(inflater.inflate(screen.getInt(null), null), found);
    }
    List<Integer> expected = new ArrayList<>();
    for (Field view : R.id.class.getFields()) {
      expected.add(view.getInt(null));
    }
    // Sorting both lists removes the effect of layout and view order, but duplicates still show:
    // an id used twice adds one extra entry.
    Collections.sort(found);
    Collections.sort(expected);
    assertEquals(expected, found);
    // Because each id appears only once overall, this proves btn_ok lives in a layout other than
    // activity_main.
    assertNull(inflater.inflate(R.layout.activity_main, null).findViewById(R.id.btn_ok));
  }

  private static void collect(View view, List<Integer> found) {
    // Views without an id are skipped, but their children are still visited.
    if (view.getId() != View.NO_ID) {
      found.add(view.getId());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), found);
      }
    }
  }
}
