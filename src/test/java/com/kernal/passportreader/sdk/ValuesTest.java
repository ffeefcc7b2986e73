/*
 * Loads each kind of packaged resource through the test application and checks it. Every string
 * must be non-empty, and the chosen colour and margin values must be exact. Every drawable must
 * load, and each animation must load as its expected class. The menu must have its single item,
 * and the file-paths XML must start with a paths element.
 */
package com.kernal.passportreader.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void texts() throws Exception {
    for (Field text : R.string.class.getFields()) {
      // The field name is used as the failure message, so a failure names the empty string
      // resource.
      assertFalse(text.getName(), context.getString(text.getInt(null)).isEmpty());
    }
    assertEquals("Passport", context.getString(R.string.passport));
  }

  @Test
  public void coloursAndDimensions() {
    // Compares the full packed ARGB integer, so the alpha must match as well as the colour.
    assertEquals(0x4DFF0000, resources.getColor(R.color.red_alpha_30, null));
    // Both margins are expected to be 16 dp: a density of 2.0 gives 32 pixels, and rounding covers
    // fractional densities.
    int margin = Math.round(16 * resources.getDisplayMetrics().density);
    assertEquals(margin, resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin));
    assertEquals(margin, resources.getDimensionPixelSize(R.dimen.activity_vertical_margin));
  }

  @Test
  public void imagesAndAnimations() throws Exception {
    for (Field image : R.drawable.class.getFields()) {
      assertNotNull(image.getName(), resources.getDrawable(image.getInt(null), null));
    }
    for (Field motion : R.anim.class.getFields()) {
      String name = motion.getName();
      // The expected class is picked by name: shap expects AlphaAnimation, names starting with
      // translate expect TranslateAnimation, and every other name expects ScaleAnimation.
      String kind = name.equals("shap") ? "Alpha" : name.startsWith("translate") ? "Translate" : "Scale";
      Animation animation = AnimationUtils.loadAnimation(context, motion.getInt(null));
      assertEquals(kind + "Animation", animation.getClass().getSimpleName());
    }
  }

  @Test
  public void menu() {
    // PopupMenu supplies a Menu to inflate the resource into; the anchor View is never shown.
    PopupMenu popup = new PopupMenu(context, new View(context));
    popup.inflate(R.menu.main);
    Menu menu = popup.getMenu();
    assertEquals(1, menu.size());
    assertEquals(context.getString(R.string.action_settings), menu.getItem(0).getTitle().toString());
  }

  @Test
  public void filePaths() throws Exception {
    XmlResourceParser parser = resources.getXml(R.xml.filepaths);
    // Skips the start-document event and anything else before the first element, so getName reads
    // the root tag.
    while (parser.next() != XmlPullParser.START_TAG) {
    }
    assertEquals("paths", parser.getName());
  }
}
