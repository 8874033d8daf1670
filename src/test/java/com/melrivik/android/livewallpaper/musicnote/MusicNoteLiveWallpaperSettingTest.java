/*
 * Drives the settings activity under Robolectric by clicking its widgets. Each test then checks
 * the shared preferences file, the own-image file on external storage or, in one test, a running
 * wallpaper service. The stored values are the background index and the useOwnImage flag. The
 * helpers prefs, writeOwnImage and parallaxSprites come from MusicNoteLiveWallpaperTest, so both
 * suites read the same file and the same path. Any stored state must be written before open,
 * because the activity reads it during setup.
 */
package com.melrivik.android.livewallpaper.musicnote;

import static com.melrivik.android.livewallpaper.musicnote.MusicNoteLiveWallpaperTest.parallaxSprites;
import static com.melrivik.android.livewallpaper.musicnote.MusicNoteLiveWallpaperTest.prefs;
import static com.melrivik.android.livewallpaper.musicnote.MusicNoteLiveWallpaperTest.writeOwnImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.File;

import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicNoteLiveWallpaperSettingTest {

  static MusicNoteLiveWallpaperSetting open() {
    // setup runs create, start and resume, so the stored settings are already on the widgets when
    // this returns.
    return Robolectric.buildActivity(MusicNoteLiveWallpaperSetting.class).setup().get();
  }

  /** Clicks save and waits until its thread has committed and the screen closes. */
  static void save(MusicNoteLiveWallpaperSetting activity) throws InterruptedException {
    activity.findViewById(R.id.btnSave).performClick();
    // Polls at most 500 times 10 ms, about five seconds, idling the main looper each pass so that
    // work posted back from the save thread, such as the toast and finish, can run.
    for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(activity.isFinishing());
  }

  /** Sends the choose-photo request and returns a cropped bitmap of the size it asked for. */
  static Intent choosePhoto(MusicNoteLiveWallpaperSetting activity, int width, int height) {
    activity.findViewById(R.id.btnChoosePhoto).performClick();
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    // Request code 1 is the one the tests later pass back to onActivityResult.
    assertEquals(1, request.requestCode);
    assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
    assertEquals("image/*", request.intent.getType());
    // The crop request carries the wanted size: aspectX is the width and outputY the height.
    assertEquals(width, request.intent.getIntExtra("aspectX", 0));
    assertEquals(height, request.intent.getIntExtra("outputY", 0));
    return new Intent().putExtra("data", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
  }

  static File ownImage() {
    return new File(Environment.getExternalStorageDirectory(), "musicnotelwpownbg.io");
  }

  @Test
  public void openShowsTheStoredSettings() throws Exception {
    // Index 3 selects the fourth of the five spinner entries, and the flag 1 checks the box; the
    // image file lets the preview show a drawable.
    prefs().edit().putInt("background", 3).putInt("useOwnImage", 1).commit();
    writeOwnImage(10, 10);
    MusicNoteLiveWallpaperSetting activity = open();

    Spinner spinner = activity.findViewById(R.id.backgroundSpinner);
    assertEquals(5, spinner.getCount());
    assertEquals("Live Nexus", spinner.getSelectedItem());
    CheckBox box = activity.findViewById(R.id.checkBackground);
    assertTrue(box.isChecked());
    assertTrue(activity.findViewById(R.id.btnChoosePhoto).isEnabled());
    assertNotNull(((ImageView) activity.findViewById(R.id.backgroundImageView)).getDrawable());

    // Unchecking disables choosing a photo at once, without a save.
    box.setChecked(false);
    assertFalse(activity.findViewById(R.id.btnChoosePhoto).isEnabled());
  }

  @Test
  public void choosePhotoOnAPhoneKeepsTheScreenSize() {
    MusicNoteLiveWallpaperSetting activity = open();
    // Robolectric's default screen is 320 by 470, so on a phone the request asks for the full
    // screen size.
    Intent result = choosePhoto(activity, 320, 470);

    activity.onActivityResult(1, Activity.RESULT_OK, result);
    ImageView view = activity.findViewById(R.id.backgroundImageView);
    // assertSame shows that the preview uses the returned bitmap itself.
    assertSame(result.getExtras().getParcelable("data"), ((BitmapDrawable) view.getDrawable()).getBitmap());
    assertTrue(ownImage().exists());
    assertTrue(activity.ownPhotoChange);
  }

  @Test
  @Config(qualifiers = "w800dp-h1280dp")
  public void choosePhotoOnATabletAsksFor80PercentAndStretchesIt() {
    MusicNoteLiveWallpaperSetting activity = open();
    // On an 800 by 1280 screen the request asks for 80 percent of each side, 640 by 1024, and the
    // file written is scaled back up to 800 by 1280.
    activity.onActivityResult(1, Activity.RESULT_OK, choosePhoto(activity, 640, 1024));

    Bitmap written = BitmapFactory.decodeFile(ownImage().getPath());
    assertEquals(800, written.getWidth());
    assertEquals(1280, written.getHeight());
  }

  @Test
  public void saveCommitsTheChangesAndTheWallpaperFollows() throws Exception {
    // The service is started first so that it is already watching the preferences when save
    // commits.
    MusicNoteLiveWallpaper service = Robolectric.setupService(MusicNoteLiveWallpaper.class);
    MusicNoteLiveWallpaperSetting activity = open();
    ((Spinner) activity.findViewById(R.id.backgroundSpinner)).setSelection(1);
    ((CheckBox) activity.findViewById(R.id.checkBackground)).setChecked(true);
    // The box is checked but no own image exists yet, so useOwnImage is saved as 0; spinner index
    // 1 reaches the running service as gfx/test_bg2.png.
    save(activity);
    assertEquals(1, prefs().getInt("background", 0));
    assertEquals(0, prefs().getInt("useOwnImage", 0));
    assertEquals("Tap on the screen to see nice music note flow..", ShadowToast.getTextOfLatestToast());
    assertEquals("gfx/test_bg2.png", parallaxSprites(service)[0].getTextureRegion().getSource());

    // Once the file exists, checking the box saves 1 and the service swaps the parallax layers for
    // a sprite background.
    writeOwnImage(10, 10);
    activity = open();
    ((CheckBox) activity.findViewById(R.id.checkBackground)).setChecked(true);
    save(activity);
    assertEquals(1, prefs().getInt("useOwnImage", 0));
    assertTrue(service.mEngine.getScene().getBackground() instanceof SpriteBackground);

    activity = open();
    ((CheckBox) activity.findViewById(R.id.checkBackground)).setChecked(false);
    save(activity);
    // Reading with default 1 proves that a 0 was written and the key is not simply absent.
    assertEquals(0, prefs().getInt("useOwnImage", 1));
  }

  @Test
  public void moreOpensTheProductPage() {
    MusicNoteLiveWallpaperSetting activity = open();
    activity.findViewById(R.id.btnMore).performClick();

    // The more button starts a plain view intent for the product page, not one that waits for a
    // result.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("http://apps.example/android/product.jsp", intent.getDataString());
  }
}
