/*
 * Runs the photo editing screen. It shows the bitmap held in WeltaRix.bgbitmap and lets the user
 * add borders, stickers, overlays, effects and text, then renders the result to a JPEG and moves
 * on to SaveShare. The border, sticker and overlay tabs each refill the shared WeltaRix.Framelist
 * from an asset folder and build a new adapter over it. Each grid's item click reads that same
 * list by position, so the grid's tab must be opened first. Stickers and text both become
 * StickerView children of fl_Main, tracked in mViews, with one of them held as the editing sticker
 * in mCurrentView.
 */
package weltarix.photoblender;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import weltarix.photoblender.Sticker.OnTouch;
import weltarix.photoblender.Sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for the bottom tabs, the save button, the frame container and the
 * seek bar. onClick tells them apart by view id, and each tab first resets every tab's tint
 * through callcolorchage.
 */
public class EditImage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for AddTextActivity. onActivityResult builds a text sticker only when the
     * returned code equals this value and the result is RESULT_OK.
     */
    private static final int RE_TEXT = 102;
    private ImageView selectedbg, save, overlay_img, iv_back, iv_bgborder;
    private ImageView iv_border, iv_sticker, iv_effect, iv_text, iv_overlay;
    private TextView tv_sticker, tv_effect, tv_text, tv_title, tv_overlay, tv_border;
    /**
     * The sticker in edit mode. It belongs to this activity instance and goes with it.
     */
    public StickerView mCurrentView;
    /**
     * One grid per tool. Each tab shows its own grid and sets the other grids to GONE, so in
     * normal use at most one grid is visible. gv_frame is only ever hidden in this class.
     */
    private GridView gv_frame, gv_sticker, gv_effect, gv_overlay, gv_border;
    /**
     * The border, sticker and overlay adapters are rebuilt on every tap of their tab, and the item
     * click handlers always use the newest one.
     */
    private BorderAdpter borderAdpter;
    private StickerAdpter stickeradpter;
    private FremeSelect fremeSelect;
    private FilterAdpter filteradpter;
    /**
     * Holds nineteen entries, one per case of the effect switch in callIffact. Every entry uses
     * the same drawable, so only the count and order matter for the position mapping.
     */
    public ArrayList<FilterModel> filterList;
    private Typeface typeface;
    private OverlayAdpter overlayAdpter;
    private FrameLayout fl_Main;
    private Animation animSlideUp, animSlideDown;
    /**
     * Tracks the stickers in the order they are stacked, with the topmost last. Delete and
     * bring-to-front keep this list in step with the children of fl_Main.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private ImageView erase_img;
    /**
     * The overlay opacity slider. Its value runs inverted, so 0 means fully opaque and 255 means
     * fully transparent.
     */
    private SeekBar sb_overlay;
    /**
     * Clears edit mode on the current sticker and does nothing when no sticker has been added yet.
     * callcolorchage calls it, so any tab tap or save drops the current sticker out of edit mode.
     */
    public OnTouch removeBorderListener = new OnTouch() {
        @Override
        public void removeBorder() {

            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
        }
    };

    /**
     * Wraps an asset bitmap in a new StickerView, wires delete, edit and bring-to-front to mViews
     * and fl_Main, adds the view on top of the other children, and makes it the sticker being
     * edited.
     */
    private void addStickerView(Bitmap bitmap) {

        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the tracking list and the container, so it no
                // longer draws and cannot be reordered.
                mViews.remove(stickerView);
                fl_Main.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode from the previous sticker to the one the user touched, so only
                // one sticker is in edit mode at a time.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                stickerView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // For example, with mViews [A, B, C] and onTop(A): the index is 0, not the last
                // index 2, so A is removed and appended, giving [B, C, A]. A sticker already at
                // the top returns early.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                // mViews and the child order inside fl_Main, which decides drawing order, both
                // move the sticker to the end.
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
                stickerTemp.bringToFront();
            }
        });
        // The sticker is added with match-parent params, so its view spans the whole of fl_Main.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(300, 300, Gravity.CENTER));
        fl_Main.addView(stickerView, params);
        mViews.add(stickerView);
        // Called after the add, so the new sticker becomes the editing one and the previous
        // sticker leaves edit mode.
        setCurrentEdit(stickerView);
    }

    /**
     * Rebuilds filterList from scratch, so calling it again does not add duplicate entries.
     */
    private void arrylistEffact() {

        filterList = new ArrayList<>();
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));

        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));

        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));

        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));

        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));
        filterList.add(new FilterModel(R.drawable.effect));

    }

    /**
     * Binds the effect grid to the filter list. Tapping an item marks it selected and applies the
     * matching effect to erase_img.
     */
    private void callIffact() {

        arrylistEffact();
        filteradpter = new FilterAdpter(EditImage.this, filterList);
        gv_effect.setAdapter(filteradpter);
        gv_effect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped position in the adapter. notifyDataSetChanged then redraws
                // the grid so the selection mark moves.
                filteradpter.FilerId(position);
                filteradpter.notifyDataSetChanged();

                // Positions map to Effact methods in list order, and some method numbers are
                // skipped. For example, position 3 calls applyEffect4 and position 7 calls
                // applyEffect9. Each call acts on erase_img, the view showing the background.
                switch (position) {
                    case 0:
                        Effact.applyEffectNone(erase_img);
                        break;
                    case 1:
                        Effact.applyEffect1(erase_img);
                        break;
                    case 2:
                        Effact.applyEffect2(erase_img);
                        break;
                    case 3:
                        Effact.applyEffect4(erase_img);
                        break;

                    case 4:
                        Effact.applyEffect5(erase_img);
                        break;
                    case 5:
                        Effact.applyEffect6(erase_img);
                        break;
                    case 6:
                        Effact.applyEffect7(erase_img);
                        break;
                    case 7:
                        Effact.applyEffect9(erase_img);
                        break;

                    case 8:
                        Effact.applyEffect11(erase_img);
                        break;
                    case 9:
                        Effact.applyEffect12(erase_img);
                        break;
                    case 10:
                        Effact.applyEffect14(erase_img);
                        break;
                    case 11:
                        Effact.applyEffect15(erase_img);
                        break;

                    case 12:
                        Effact.applyEffect16(erase_img);
                        break;
                    case 13:
                        Effact.applyEffect17(erase_img);
                        break;
                    case 14:
                        Effact.applyEffect18(erase_img);
                        break;
                    case 15:
                        Effact.applyEffect19(erase_img);
                        break;

                    case 16:
                        Effact.applyEffect20(erase_img);
                        break;
                    case 17:
                        Effact.applyEffect21(erase_img);
                        break;
                    case 18:
                        Effact.applyEffect22(erase_img);
                        break;

                }
            }
        });
    }

    /**
     * Loads the asset at pos in WeltaRix.Framelist and shows it in iv_bgborder. An IOException is
     * only logged, so the previous border stays on screen. pos must be valid for the list the
     * border tab filled last.
     */
    private void callborder(int pos) {

        Bitmap bitmap;
        AssetManager assets = getAssets();
        try {
            InputStream open = assets.open(WeltaRix.Framelist.get(pos));
            bitmap = BitmapFactory.decodeStream(open);
            open.close();
            // WeltaRix.bitmap is shared with calloverlay, so it ends up holding whichever asset was
            // loaded last.
            WeltaRix.bitmap = bitmap;
            iv_bgborder.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //for call image selected and unselected
    @SuppressLint("WrongConstant")
    private void callcolorchage() {
        removeBorderListener.removeBorder();
        save.setColorFilter(getResources().getColor(R.color.white));
        iv_sticker.setColorFilter(getResources().getColor(R.color.white));
        iv_text.setColorFilter(getResources().getColor(R.color.white));
        iv_effect.setColorFilter(getResources().getColor(R.color.white));
        tv_sticker.setTextColor(getResources().getColor(R.color.white));
        tv_effect.setTextColor(getResources().getColor(R.color.white));
        tv_text.setTextColor(getResources().getColor(R.color.white));
        iv_overlay.setColorFilter(getResources().getColor(R.color.white));
        tv_overlay.setTextColor(getResources().getColor(R.color.white));
        iv_border.setColorFilter(getResources().getColor(R.color.white));
        tv_border.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Works like callborder, but the decoded asset goes to overlay_img, whose opacity the seek bar
     * controls.
     */
    private void calloverlay(int position) {

        Bitmap bitmap;
        AssetManager assets = getAssets();
        try {
            InputStream open = assets.open(WeltaRix.Framelist.get(position));
            bitmap = BitmapFactory.decodeStream(open);
            open.close();
            WeltaRix.bitmap = bitmap;
            overlay_img.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, so the result
     * contains the background, border, overlay and every sticker child. The view must already have
     * a non-zero width and height, because createBitmap rejects zero sizes.
     */
    private Bitmap getbitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        LinearLayout adContainer = findViewById(R.id.Fb_banner_cantain);
        Ads.FBBanner(this, adContainer);
        // Fixes the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        typeface = WeltaRix.getTextTypeface(EditImage.this);
        sb_overlay = findViewById(R.id.sb_overlay);
        // These start values are set before the change listener is attached, so they do not
        // trigger it. The overlay opacity of 125 is instead applied directly to overlay_img below.
        sb_overlay.setMax(255);
        sb_overlay.setProgress(125);
        erase_img = findViewById(R.id.erase_img);
        iv_sticker = findViewById(R.id.iv_sticker);
        iv_effect = findViewById(R.id.iv_effect);
        iv_text = findViewById(R.id.iv_text);
        save = findViewById(R.id.save);
        iv_back = findViewById(R.id.iv_back);
        overlay_img = findViewById(R.id.overlay_img);
        // Sets both the view alpha call and, from API 16, the image alpha to the same starting
        // value of 125 out of 255.
        overlay_img.setAlpha(125);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            overlay_img.setImageAlpha(125);
        }
        iv_bgborder = findViewById(R.id.iv_bgborder);
        iv_border = findViewById(R.id.iv_border);
        iv_overlay = findViewById(R.id.iv_overlay);
        gv_frame = findViewById(R.id.gv_frame);
        gv_sticker = findViewById(R.id.gv_sticker);
        gv_effect = findViewById(R.id.gv_effect);
        gv_overlay = findViewById(R.id.gv_overlay);
        gv_border = findViewById(R.id.gv_border);
        tv_sticker = findViewById(R.id.tv_sticker);
        tv_sticker.setTypeface(typeface);
        tv_effect = findViewById(R.id.tv_effect);
        tv_effect.setTypeface(typeface);
        tv_text = findViewById(R.id.tv_text);
        tv_text.setTypeface(typeface);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setTypeface(typeface);
        tv_overlay = findViewById(R.id.tv_overlay);
        tv_overlay.setTypeface(typeface);
        tv_border = findViewById(R.id.tv_border);
        tv_border.setTypeface(typeface);

        fl_Main = findViewById(R.id.fl_Main);
        iv_overlay.setOnClickListener(this);
        iv_border.setOnClickListener(this);
        iv_sticker.setOnClickListener(this);
        iv_effect.setOnClickListener(this);
        iv_text.setOnClickListener(this);
        // Tapping the image area sends fl_Main to onClick, which closes every panel.
        fl_Main.setOnClickListener(this);
        save.setOnClickListener(this);
        sb_overlay.setOnClickListener(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showBackDialog(EditImage.this);
            }
        });

        animSlideUp = WeltaRix.getAnimUp(EditImage.this);
        animSlideDown = WeltaRix.getAnimDown(EditImage.this);
        // Shows whatever bitmap WeltaRix.bgbitmap holds when this activity is created. Effects are
        // applied to this view.
        erase_img.setImageBitmap(WeltaRix.bgbitmap);

        // Decodes the tapped sticker asset and stacks it as a new StickerView. An IOException is
        // logged and no sticker is added.
        gv_sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                stickeradpter.setSelectedPosition(position);
                stickeradpter.notifyDataSetChanged();
                Bitmap bitmap;
                AssetManager assets = EditImage.this.getAssets();
                try {
                    // The sticker list is read from WeltaRix.Framelist, which the iv_sticker tab
                    // fills just before it creates this adapter.
                    InputStream open = assets.open(WeltaRix.Framelist.get(position));
                    bitmap = BitmapFactory.decodeStream(open);
                    open.close();
                    addStickerView(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Marks the tapped border as selected and draws it into iv_bgborder through callborder.
        gv_border.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                borderAdpter.setSelectedPosition(position);
                borderAdpter.notifyDataSetChanged();
                callborder(position);
            }
        });

        // Marks the tapped overlay as selected and loads it into overlay_img through calloverlay.
        gv_overlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                overlayAdpter.setSelectedPosition(position);
                overlayAdpter.notifyDataSetChanged();
                calloverlay(position);
            }
        });

        // Hides the overlay grid while the slider moves, so the slider is left on its own.
        sb_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                gv_overlay.setVisibility(View.GONE);
                // Inverts the slider value. For example, i = 55 gives 255 - 55 = 200, and i = 255
                // gives 0. A non-zero result goes to setAlpha, while 0 goes to setImageAlpha,
                // which requires API 16.
                int progress = sb_overlay.getMax() - i;
                if (progress != 0) {
                    overlay_img.setAlpha(progress);

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        overlay_img.setImageAlpha(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs after gv_effect has been found, because callIffact sets the adapter and click
        // listener on it.
        callIffact();
    }

    /**
     * Static entry point that opens the discard dialog on the given activity instance. The back
     * arrow uses it.
     */
    public static void showBackDialog(EditImage EditImage) {
        EditImage.onBackDialog();
    }

    /**
     * Builds a confirmation dialog without a title and with a transparent background. "Stay Here"
     * dismisses it, "Go Back" returns to BgImageActivity and finishes this screen, and the rate
     * button is hidden.
     */
    private void onBackDialog() {

        Dialog dialog = new Dialog(EditImage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dailog);
        // Because the dialog cannot be cancelled, back presses and outside touches do not close
        // it, and the user must choose a button.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_dia = dialog.findViewById(R.id.txt_dia);
        txt_dia.setText("Are You Sure ? \nDiscard this Image !");
        txt_dia.setTypeface(typeface);
        TextView bt_no = dialog.findViewById(R.id.btn_no);
        bt_no.setText("Stay Here");
        bt_no.setTypeface(typeface);
        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView bt_yes = dialog.findViewById(R.id.btn_yes);
        bt_yes.setText("Go Back");
        bt_yes.setTypeface(typeface);
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts BgImageActivity before finishing, so the user lands on that screen and
                // the current edits are dropped.
                Intent intent = new Intent(EditImage.this, BgImageActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });

        TextView rate = dialog.findViewById(R.id.btn_rate);
        rate.setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        onBackDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Each tab case first calls callcolorchage and then sets its own tint and visibility. The
        // border, sticker and overlay tabs toggle their grid between VISIBLE and GONE with a slide
        // animation and hide the other grids.
        switch (view.getId()) {

            // A tap on the image closes every panel and the slider and resets all tab tints.
            case R.id.fl_Main:
                callcolorchage();
                gv_frame.setVisibility(View.GONE);
                gv_sticker.setVisibility(View.GONE);
                gv_effect.setVisibility(View.GONE);
                gv_overlay.setVisibility(View.GONE);
                gv_border.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.GONE);
                break;


            case R.id.iv_border:
                callcolorchage();
                WeltaRix.listFiles("border", EditImage.this);
                // listFiles fills WeltaRix.Framelist from the named asset folder, so the adapter
                // must be created after that call.
                borderAdpter = new BorderAdpter(WeltaRix.Framelist, EditImage.this);
                gv_border.setAdapter(borderAdpter);
                // Toggles on the grid's current state. The adapter above is rebuilt even when this
                // tap closes the grid, so WeltaRix.Framelist still ends up holding the border
                // assets.
                if (gv_border.getVisibility() == View.GONE) {
                    iv_border.setColorFilter(getResources().getColor(R.color.custome_main));
                    tv_border.setTextColor(getResources().getColor(R.color.custome_main));
                    gv_border.setVisibility(View.VISIBLE);
                    gv_border.startAnimation(animSlideUp);
                } else {
                    gv_border.setVisibility(View.GONE);
                    gv_border.startAnimation(animSlideDown);
                }
                gv_effect.setVisibility(View.GONE);
                gv_sticker.setVisibility(View.GONE);
                gv_overlay.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.GONE);
                break;


            case R.id.iv_sticker:
                callcolorchage();
                // Loads the sticker folder into WeltaRix.Framelist, the list the sticker grid's
                // click handler decodes from by position.
                WeltaRix.listFiles("sticker", EditImage.this);
                stickeradpter = new StickerAdpter(WeltaRix.Framelist, EditImage.this);
                gv_sticker.setAdapter(stickeradpter);
                if (gv_sticker.getVisibility() == View.GONE) {
                    iv_sticker.setColorFilter(getResources().getColor(R.color.custome_main));
                    tv_sticker.setTextColor(getResources().getColor(R.color.custome_main));
                    gv_sticker.setVisibility(View.VISIBLE);
                    gv_sticker.startAnimation(animSlideUp);
                } else {
                    gv_sticker.setVisibility(View.GONE);
                    gv_sticker.startAnimation(animSlideDown);
                }
                gv_effect.setVisibility(View.GONE);
                gv_overlay.setVisibility(View.GONE);
                gv_border.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.GONE);
                break;
            // Unlike the other tabs, this one also shows the opacity slider next to the grid,
            // whether the grid is opening or closing.
            case R.id.iv_overlay:
                callcolorchage();
                // Refills WeltaRix.Framelist with the overlay assets, which calloverlay then reads
                // by position.
                WeltaRix.listFiles("overlay", EditImage.this);
                overlayAdpter = new OverlayAdpter(WeltaRix.Framelist, EditImage.this);
                gv_overlay.setAdapter(overlayAdpter);
                if (gv_overlay.getVisibility() == View.GONE) {
                    iv_overlay.setColorFilter(getResources().getColor(R.color.custome_main));
                    tv_overlay.setTextColor(getResources().getColor(R.color.custome_main));
                    gv_overlay.setVisibility(View.VISIBLE);
                    gv_overlay.startAnimation(animSlideUp);
                } else {
                    gv_overlay.setVisibility(View.GONE);
                    gv_overlay.startAnimation(animSlideDown);
                }
                gv_effect.setVisibility(View.GONE);
                gv_sticker.setVisibility(View.GONE);
                gv_border.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.VISIBLE);
                break;

            // The effect adapter was bound once in onCreate, so this case only toggles the grid
            // and does not reload any list.
            case R.id.iv_effect:
                callcolorchage();
                callcolorchage();
                if (gv_effect.getVisibility() == View.GONE) {
                    iv_effect.setColorFilter(getResources().getColor(R.color.custome_main));
                    tv_effect.setTextColor(getResources().getColor(R.color.custome_main));
                    gv_effect.setVisibility(View.VISIBLE);
                    gv_effect.startAnimation(animSlideUp);
                } else {
                    gv_effect.startAnimation(animSlideDown);
                    gv_effect.setVisibility(View.GONE);
                }
                gv_sticker.setVisibility(View.GONE);
                gv_frame.setVisibility(View.GONE);
                gv_border.setVisibility(View.GONE);
                gv_overlay.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.GONE);
                break;


            // Opens AddTextActivity for a result. The text sticker is added in onActivityResult
            // when the result comes back under RE_TEXT.
            case R.id.iv_text:
                callcolorchage();
                iv_text.setColorFilter(getResources().getColor(R.color.custome_main));
                tv_text.setTextColor(getResources().getColor(R.color.custome_main));
                Intent intentText = new Intent(this, AddTextActivity.class);
                startActivityForResult(intentText, RE_TEXT);
                gv_sticker.setVisibility(View.GONE);
                gv_effect.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.GONE);
                gv_overlay.setVisibility(View.GONE);
                gv_border.setVisibility(View.GONE);
                break;

            // Closes all panels and calls callcolorchage before the capture, so the current
            // sticker is out of edit mode when fl_Main is drawn.
            case R.id.save:
                gv_sticker.setVisibility(View.GONE);
                gv_effect.setVisibility(View.GONE);
                sb_overlay.setVisibility(View.GONE);
                gv_overlay.setVisibility(View.GONE);
                gv_border.setVisibility(View.GONE);
                callcolorchage();
                save.setColorFilter(getResources().getColor(R.color.custome_main));
                // Captures the container as it is currently drawn.
                Bitmap bitmap = getbitmap(fl_Main);
                // WeltaRix.finalBitmap keeps the composed image so the next screen can read it.
                WeltaRix.finalBitmap = bitmap;
                // A save that fails stays on the editor. Once saved, whether or not an ad is
                // shown, the flow ends on SaveShare: on ad dismissal, on ad error, or directly in
                // the else branch.
                if (!saveImage(bitmap)) {
                    Toast.makeText(EditImage.this, "The image could not be saved", Toast.LENGTH_SHORT).show();
                    break;
                }
                // When ShowFBFullAd returns true, an interstitial load starts and leaving for
                // SaveShare waits for the listener's dismissed or error callback. Otherwise the
                // else branch leaves at once.
                if (Ads.ShowFBFullAd(EditImage.this, true)) {
                    Splash.interstitialAdFB.loadAd(
                            Splash.interstitialAdFB.buildLoadAdConfig()
                                    .withAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            // Interstitial ad displayed callback

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Interstitial dismissed callback
                                            Log.e("TAG", "Interstitial ad dismissed.");
                                            // Calls ShowFBFullAd with false before moving on to
                                            // SaveShare.
                                            Ads.ShowFBFullAd(EditImage.this, false);
                                            Intent intent = new Intent(EditImage.this, SaveShare.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // An ad error is logged with the same text as a
                                            // dismissal and leads to the same SaveShare exit, so a
                                            // failed ad does not keep the user on this screen.
                                            Log.e("TAG", "Interstitial ad dismissed.");
                                            Ads.ShowFBFullAd(EditImage.this, false);
                                            Intent intent = new Intent(EditImage.this, SaveShare.class);
                                            startActivity(intent);
                                            finish();
                                        }


                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Interstitial loaded callback
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            // Ad clicked callback
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            // Ad impression logged callback
                                        }
                                    }).build());
                } else {
                    // The path taken when no interstitial is started: go straight to SaveShare and
                    // finish.
                    Intent intent = new Intent(EditImage.this, SaveShare.class);
                    startActivity(intent);
                    finish();
                }
                break;

            // A plain click on the slider only hides the overlay grid.
            case R.id.sb_overlay:
                gv_overlay.setVisibility(View.GONE);
                break;
        }
    }


    //for save image
    private boolean saveImage(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File primaryExternalStorage = Environment.getExternalStorageDirectory();
        File file = new File(primaryExternalStorage.getAbsolutePath() + "/" + WeltaRix.appname);
        // Creates the folder and any missing parents. The result is not checked, so a folder that
        // cannot be created shows up as an exception when the stream opens.
        file.mkdirs();

        // The pattern yyyyMMdd_HHmmss has one-second resolution, so two saves in the same second
        // produce the same name, and FileOutputStream overwrites the earlier file.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Photo_" + timestamp + ".jpeg";
        File image = new File(file, imageFileName);

        image.renameTo(image);

        String uriSting = "file://" + primaryExternalStorage.getAbsolutePath() + "/" + WeltaRix.appname + "/" + imageFileName;
        WeltaRix.shareuri = primaryExternalStorage.getAbsolutePath() + "/" + WeltaRix.appname + "/" + imageFileName;

        Log.d("cache uri=", uriSting);

        try {
            OutputStream fOutputStream = new FileOutputStream(image);
            // Quality 100 is the top of the JPEG range 0 to 100. The boolean becomes the method's
            // result once the stream has been flushed and closed.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

            fOutputStream.flush();
            fOutputStream.close();

            // Broadcasts the new file's URI so the media scanner picks it up and gallery apps can
            // list it.
            Intent mediascan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image));
            sendBroadcast(mediascan);
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps a single sticker in edit mode by clearing the previous one before switching. The null
     * check covers the first sticker ever added.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled text screen, adds nothing.
        if (resultCode == RESULT_OK && requestCode == RE_TEXT) {
            final StickerView stickerView = new StickerView(EditImage.this);
            // Reads the rendered text from the static AddTextActivity.textBitmap. The text sticker
            // is then wired exactly like an asset sticker in addStickerView.
            stickerView.setBitmap(AddTextActivity.textBitmap);
            stickerView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDeleteClick() {
                    mViews.remove(stickerView);
                    fl_Main.removeView(stickerView);
                }

                @Override
                public void onEdit(StickerView stickerView) {
                    mCurrentView.setInEdit(false);
                    mCurrentView = stickerView;
                    stickerView.setInEdit(true);

                }

                @Override
                public void onTop(StickerView stickerView) {
                    int position = mViews.indexOf(stickerView);
                    if (position == mViews.size() - 1) {
                        return;
                    }
                    StickerView stickerTemp = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), stickerTemp);
                    stickerTemp.bringToFront();
                }
            });

            // As with asset stickers, these match-parent params are the ones addView uses, so the
            // text sticker covers fl_Main and goes on top of the earlier children.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            fl_Main.addView(stickerView, params);
            mViews.add(stickerView);
            // Makes the new text sticker the editing one, so it is selected as soon as the user
            // returns from the text screen.
            setCurrentEdit(stickerView);
        }
    }

}
