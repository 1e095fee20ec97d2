/*
 * Follows the app's screens one hop per test: launch to BgImageActivity, a picked image into
 * EditImage, typed text from AddTextActivity back into the editor, and SaveShare's share.
 * Robolectric records started intents without opening them, so each test opens the next screen
 * itself with open and hands results back with receiveResult. Since open passes no intent,
 * whatever a screen needs from the one before must reach it through shared state, such as the
 * WeltaRix static fields the tests set.
 */
package weltarix.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import weltarix.photoblender.Sticker.StickerView;

/** The screens around the editor, joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Builds the activity through create, start and resume with no intent, then idles the looper
     * so posted work has run.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Takes the next started intent off the queue, so each call consumes one; the call fails if no
     * screen was started or if the intent is for another screen.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void launcherLoadsTheInterstitialAndOpensBgImageActivity() {
        // Splash must start BgImageActivity, finish, and leave its static interstitial set.
        Splash splash = open(Splash.class);
        next(splash, BgImageActivity.class);
        assertTrue(splash.isFinishing());
        assertNotNull(Splash.interstitialAdFB);
    }

    @Test
    public void aPickedImageOpensEditImageShowingItAndACancelledPickStays() throws Exception {
        BgImageActivity bgImage = open(BgImageActivity.class);
        bgImage.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(bgImage).getNextStartedActivity();
        assertEquals("image/*", pick.getType());

        // A cancelled pick starts nothing and leaves the picker screen open.
        shadowOf(bgImage).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(bgImage).getNextStartedActivity());
        assertFalse(bgImage.isFinishing());

        // A 60 by 40 blue PNG is written to the cache and returned as a file Uri; the editor
        // opened next must show a bitmap sameAs it, with the same size and pixels, so the photo
        // reaches the editor unscaled.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(bgImage.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(bgImage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        next(bgImage, EditImage.class);
        EditImage editImage = open(EditImage.class);
        ImageView shown = editImage.findViewById(R.id.erase_img);
        assertTrue(photo.sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    @Test
    public void typedTextComesBackAsAStickerAndEmptyTextAddsNone() {
        WeltaRix.bgbitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        EditImage editImage = open(EditImage.class);
        FrameLayout fl_Main = editImage.findViewById(R.id.fl_Main);
        int children = fl_Main.getChildCount();
        // Empty text goes first, then Hello, and each round hands AddTextActivity's result code
        // back unchanged. Only one child is added in all, so the empty text adds no sticker, while
        // Hello's sticker is appended at index children as the current view.
        for (String text : new String[] {"", "Hello"}) {
            editImage.findViewById(R.id.iv_text).performClick();
            Intent addText = next(editImage, AddTextActivity.class);
            AddTextActivity screen = open(AddTextActivity.class);
            ((EditText) screen.findViewById(R.id.et_text)).setText(text);
            screen.findViewById(R.id.btn_done).performClick();
            assertTrue(screen.isFinishing());
            shadowOf(editImage).receiveResult(addText, shadowOf(screen).getResultCode(), null);
        }
        assertEquals(children + 1, fl_Main.getChildCount());
        StickerView sticker = (StickerView) fl_Main.getChildAt(children);
        assertSame(sticker, editImage.mCurrentView);
        // The text bitmap for the one word Hello is wider than it is tall.
        assertTrue(AddTextActivity.textBitmap.getWidth() > AddTextActivity.textBitmap.getHeight());
    }

    @Test
    public void saveShareShowsTheSavedPictureAndSharesItsFile() {
        // The path need not exist: only the shown bitmap, the same object as finalBitmap, and the
        // Uri built from the path are checked. The share intent is read from EXTRA_INTENT of the
        // intent that was started.
        WeltaRix.finalBitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        WeltaRix.shareuri = "/sdcard/PhotoBlender/Photo_20261212_120000.jpeg";
        SaveShare saveShare = open(SaveShare.class);
        ImageView shown = saveShare.findViewById(R.id.iv_final);
        assertSame(WeltaRix.finalBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        saveShare.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(saveShare).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(new File(WeltaRix.shareuri)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
