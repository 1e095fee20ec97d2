/*
 * Each public method replaces the ImageView's colour filter with a single colour matrix, so
 * effects do not stack: choosing a new one discards the last, and applyEffectNone removes it.
 * Helpers build the matrices. saturation and scale wrap ColorMatrix's setters, contrast builds a
 * per-channel multiply-and-add, and then chains two matrices. The filter changes only how the view
 * draws; the bitmap behind it is left unchanged.
 */
package weltarix.photoblender;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the effect grid, each a colour-matrix filter on the photo's ImageView.
 */
public final class Effact {
    private Effact() {
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // An alpha scale of 1 leaves transparency as it is.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /** Multiplies each colour channel by factor, then adds offset. */
    private static ColorMatrix contrast(float factor, float offset) {
        // Rows give the red, green, blue and alpha outputs, and the fifth column is an added
        // offset in 0-255 units. Alpha passes through unchanged.
        return new ColorMatrix(new float[] {
                factor, 0, 0, 0, offset,
                0, factor, 0, 0, offset,
                0, 0, factor, 0, offset,
                0, 0, 0, 1, 0});
    }

    /**
     * Changes and returns first. postConcat makes second act on the output of first, so order
     * matters: greying and then scaling gives a tinted grey.
     */
    private static ColorMatrix then(ColorMatrix first, ColorMatrix second) {
        first.postConcat(second);
        return first;
    }

    public static void applyEffectNone(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        // Grey first, then scaled channels: a grey value of 200 becomes R 200, G 174, B 136.
        apply(view, then(saturation(0), scale(1f, 0.87f, 0.68f)));
    }

    /** Invert. */
    public static void applyEffect4(ImageView view) {
        // Factor -1 with offset 255 inverts each channel: 0 becomes 255 and 200 becomes 55.
        apply(view, contrast(-1, 255));
    }

    /** Red tint. */
    public static void applyEffect5(ImageView view) {
        apply(view, scale(1.3f, 0.75f, 0.75f));
    }

    /** Green tint. */
    public static void applyEffect6(ImageView view) {
        apply(view, scale(0.75f, 1.3f, 0.75f));
    }

    /** Blue tint. */
    public static void applyEffect7(ImageView view) {
        apply(view, scale(0.75f, 0.75f, 1.3f));
    }

    /** Vivid: doubled saturation. */
    public static void applyEffect9(ImageView view) {
        apply(view, saturation(2));
    }

    /** Faded: low saturation. */
    public static void applyEffect11(ImageView view) {
        apply(view, saturation(0.35f));
    }

    /** High contrast. */
    public static void applyEffect12(ImageView view) {
        // Stretches around mid-grey. 128 × 1.6 − 77 ≈ 128, so mid-grey stays put, while 200
        // becomes 243 and 50 becomes 3.
        apply(view, contrast(1.6f, -77));
    }

    /** Low contrast. */
    public static void applyEffect14(ImageView view) {
        // Halves the spread and lifts the floor: 0 becomes 64 and 255 becomes about 192.
        apply(view, contrast(0.5f, 64));
    }

    /** Brighter. */
    public static void applyEffect15(ImageView view) {
        // Adds 60 to every channel, and results above 255 are clamped.
        apply(view, contrast(1, 60));
    }

    /** Darker. */
    public static void applyEffect16(ImageView view) {
        apply(view, contrast(0.55f, 0));
    }

    /** Warm. */
    public static void applyEffect17(ImageView view) {
        apply(view, scale(1.2f, 1.05f, 0.7f));
    }

    /** Cool. */
    public static void applyEffect18(ImageView view) {
        apply(view, scale(0.8f, 1f, 1.25f));
    }

    /** Red and blue swapped. */
    public static void applyEffect19(ImageView view) {
        apply(view, new ColorMatrix(new float[] {
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Yellow tint. */
    public static void applyEffect20(ImageView view) {
        apply(view, scale(1.15f, 1.15f, 0.5f));
    }

    /** Purple tint. */
    public static void applyEffect21(ImageView view) {
        apply(view, scale(1.15f, 0.65f, 1.15f));
    }

    /** Hard black and white. */
    public static void applyEffect22(ImageView view) {
        // After greying, 2.5x with offset −192 sends grey below about 77 to 0 and above about 179
        // to 255, leaving only a narrow band of mid tones.
        apply(view, then(saturation(0), contrast(2.5f, -192)));
    }
}
