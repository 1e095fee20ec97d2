package weltarix.photoblender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The app's shared state, handed from one screen to the next, and its small helpers.
 */
public class WeltaRix {
    /** The folder under external storage that saved photos go into. */
    public static final String appname = "PhotoBlender";
    /** Asset paths of the folder that listFiles read last. */
    public static ArrayList<String> Framelist = new ArrayList<>();
    /**
     * Static fields carry the photos between screens and live as long as the process.
     */
    public static Bitmap bitmap, bgbitmap, finalBitmap;
    public static String shareuri;

    /** Fills Framelist with the path of each asset in the folder, so that assets.open opens it. */
    public static void listFiles(String folder, Context context) {
        // A new list rather than a cleared one, so an adapter holding the old list keeps its
        // paths.
        Framelist = new ArrayList<>();
        try {
            // The asset list gives bare names, so the folder is put in front: "folder" and "a.png"
            // give "folder/a.png".
            for (String name : context.getAssets().list(folder)) {
                Framelist.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Typeface getTextTypeface(Context context) {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public static Animation getAnimUp(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_up);
    }

    public static Animation getAnimDown(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }
}
