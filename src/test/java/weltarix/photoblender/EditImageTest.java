/*
 * Checks the photo editor under Robolectric. openEditor builds EditImage over a 400 by 400 photo
 * filled with PHOTO. Each test then presses tabs, taps grid items or dispatches touches through
 * helpers that idle the main looper afterwards, so any posted work has run. It then checks
 * visibility, drawn pixels, the saved file, broadcasts and started screens.
 */
package weltarix.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import weltarix.photoblender.Sticker.StickerView;

/** What the editor does, through EditImage as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditImageTest {
    /**
     * The only colour of the test photo: a drawn pixel equal to it means no sticker, handle or
     * effect covers that point.
     */
    static final int PHOTO = Color.rgb(40, 110, 180);
    private EditImage editImage;
    private FrameLayout fl_Main;

    @Before
    public void openEditor() {
        WeltaRix.bgbitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        WeltaRix.bgbitmap.eraseColor(PHOTO);
        editImage = Robolectric.buildActivity(EditImage.class).setup().get();
        fl_Main = editImage.findViewById(R.id.fl_Main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is idled after the click, as tapItem and touch also do, so work the listener
     * posts is done before the next assertion.
     */
    private void click(int id) {
        editImage.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the grid's item listener with no item view and the position as the id, so no layout or
     * real touch is needed.
     */
    private void tapItem(int grid, int position) {
        ((GridView) editImage.findViewById(grid)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Paints the view and its children at their laid-out size; a view not yet laid out has width
     * 0, and createBitmap throws on that.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The ImageView must hold a BitmapDrawable; sameAs against the result compares size and every
     * pixel.
     */
    private Bitmap shown(int imageView) {
        return ((BitmapDrawable) ((ImageView) editImage.findViewById(imageView)).getDrawable()).getBitmap();
    }

    private Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(editImage.getAssets().open(path));
    }

    /**
     * Down time and event time are both now, with no meta state; x and y are in fl_Main's own
     * coordinates, and the frame hands the event on to its children as usual.
     */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        fl_Main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBannerGoesUnderTheEditorAndNoUnfilledInterstitialIsShown() {
        // Expects an AdView as the banner container's first child, and ShowFBFullAd to return
        // false because no interstitial has loaded.
        LinearLayout banner = editImage.findViewById(R.id.Fb_banner_cantain);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertFalse(Ads.ShowFBFullAd(editImage, true));
    }

    @Test
    public void borderTabTogglesItsGridAndDrawsTheTappedBorder() throws Exception {
        // One button opens the grid and hides it with GONE on a second press; position 1 must draw
        // border2.png, so positions count from 0 and file names from 1.
        click(R.id.iv_border);
        assertEquals(View.VISIBLE, editImage.findViewById(R.id.gv_border).getVisibility());
        tapItem(R.id.gv_border, 1);
        assertTrue(shown(R.id.iv_bgborder).sameAs(asset("border/border2.png")));
        click(R.id.iv_border);
        assertEquals(View.GONE, editImage.findViewById(R.id.gv_border).getVisibility());
    }

    @Test
    public void stickersAreAddedDraggedBroughtToTopAndDeleted() {
        click(R.id.iv_sticker);
        tapItem(R.id.gv_sticker, 0);
        // Index 3: fl_Main already holds three children, so the first sticker is appended after
        // them.
        StickerView first = (StickerView) fl_Main.getChildAt(3);
        float x = fl_Main.getWidth() / 2f;
        float y = fl_Main.getHeight() / 2f;
        // Drags 90 px right from the frame's centre; afterwards the centre shows bare PHOTO and
        // the point 90 px right shows the sticker's orange 0xFB8C00, so the sticker moved with the
        // touch.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 90, y);
        touch(MotionEvent.ACTION_UP, x + 90, y);
        Bitmap canvas = draw(fl_Main);
        assertEquals(PHOTO, canvas.getPixel((int) x, (int) y));
        assertEquals(Color.rgb(0xFB, 0x8C, 0x00), canvas.getPixel((int) x + 90, (int) y));

        tapItem(R.id.gv_sticker, 1);
        StickerView second = (StickerView) fl_Main.getChildAt(4);
        // A tap on the first sticker, now under the second, moves it from index 3 to the last
        // index, 4, where it draws on top, and makes it the editor's current view.
        touch(MotionEvent.ACTION_DOWN, x + 90, y);
        touch(MotionEvent.ACTION_UP, x + 90, y);
        assertSame(first, fl_Main.getChildAt(4));
        assertSame(first, editImage.mCurrentView);

        // The delete handle sits on the top left corner of the sticker in edit.
        touch(MotionEvent.ACTION_DOWN, x + 90 - 50, y - 50);
        // A down alone on the handle removes the sticker: five children become four.
        assertEquals(-1, fl_Main.indexOfChild(first));
        assertEquals(4, fl_Main.getChildCount());

        // A touch on the sticker left puts it in edit, with its handle; a tap on the canvas beside
        // it takes it out again.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // While the sticker is in edit, its red handle shows 50 px up and left of the touch point.
        assertEquals(Color.RED, draw(fl_Main).getPixel((int) x - 50, (int) y - 50));
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        assertNotEquals(Color.RED, draw(fl_Main).getPixel((int) x - 50, (int) y - 50));
        assertSame(second, fl_Main.getChildAt(3));
    }

    @Test
    public void overlayTabShowsTheTappedOverlayAndTheSliderSetsItsAlpha() throws Exception {
        // Position 2 must show overlay3.png. The slider runs opposite to alpha, so progress 255
        // gives image alpha 0, and by then the overlay grid is GONE while the slider stays.
        click(R.id.iv_overlay);
        SeekBar slider = editImage.findViewById(R.id.sb_overlay);
        assertEquals(View.VISIBLE, slider.getVisibility());
        tapItem(R.id.gv_overlay, 2);
        assertTrue(shown(R.id.overlay_img).sameAs(asset("overlay/overlay3.png")));
        slider.setProgress(255);
        assertEquals(0, ((ImageView) editImage.findViewById(R.id.overlay_img)).getImageAlpha());
        assertEquals(View.GONE, editImage.findViewById(R.id.gv_overlay).getVisibility());
    }

    @Test
    public void eachEffectColoursThePhotoItsOwnWayAndPositionZeroTakesItOff() {
        click(R.id.iv_effect);
        GridView grid = editImage.findViewById(R.id.gv_effect);
        assertEquals(19, grid.getAdapter().getCount());
        View photo = editImage.findViewById(R.id.erase_img);
        Set<Integer> colours = new HashSet<>();
        // Each of the 19 positions must give a different centre pixel, so no two effects, position
        // 0 included, colour the photo alike; tapping 0 again afterwards gives back exactly PHOTO,
        // so an effect replaces the one before it rather than adding to it.
        for (int position = 0; position < 19; position++) {
            tapItem(R.id.gv_effect, position);
            colours.add(draw(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        }
        assertEquals(19, colours.size());
        tapItem(R.id.gv_effect, 0);
        assertEquals(PHOTO, draw(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
    }

    @Test
    public void saveWritesTheJpegWithItsEffectAndOpensSaveShare() {
        click(R.id.iv_effect);
        tapItem(R.id.gv_effect, 1);
        click(R.id.save);

        File saved = new File(WeltaRix.shareuri);
        assertEquals(new File(Environment.getExternalStorageDirectory(), WeltaRix.appname), saved.getParentFile());
        // The expected name is Photo_, eight digits, an underscore, six digits and .jpeg, in the
        // WeltaRix.appname folder under external storage.
        assertTrue(saved.getName().matches("Photo_\\d{8}_\\d{6}\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        int grey = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // JPEG is lossy, so effect 1's grey is checked with room: red and blue within 7 of each
        // other, and red from 89 to 107.
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 8 && Math.abs(Color.red(grey) - 98) < 10);
        assertEquals(WeltaRix.finalBitmap.getWidth(), jpeg.getWidth());

        // The first broadcast asks the media scanner to scan the saved path; then SaveShare must
        // be started and the editor must finish.
        Intent scan = shadowOf(editImage.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
        assertEquals(SaveShare.class.getName(), shadowOf(editImage).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editImage.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteStaysOnTheEditor() throws Exception {
        // A regular file as the storage root: no folder can be made under it, so the save fails;
        // nothing is started, the editor stays, and a toast gives the failure text.
        File notADirectory = File.createTempFile("storage", null);
        ShadowEnvironment.setExternalStorageDirectory(notADirectory.toPath());
        click(R.id.save);

        assertNull(shadowOf(editImage).getNextStartedActivity());
        assertFalse(editImage.isFinishing());
        assertEquals("The image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksFirstThenStaysOrGoesBack() {
        // The back button and onBackPressed both open the confirm dialog: no dismisses it and
        // stays with nothing started, while yes starts BgImageActivity and finishes the editor.
        click(R.id.iv_back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editImage.isFinishing());
        assertNull(shadowOf(editImage).getNextStartedActivity());

        editImage.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(BgImageActivity.class.getName(), shadowOf(editImage).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editImage.isFinishing());
    }
}
