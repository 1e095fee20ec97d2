/*
 * Renders the typed text into a bitmap exactly as wide as the measured text and as tall as the
 * font's ascent-to-descent span. The bitmap travels through a static field, not the result Intent,
 * so the caller should read textBitmap only after RESULT_OK. After a blank entry or a back press
 * the field keeps whatever it held before.
 */
package weltarix.photoblender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/** Takes the text for a text sticker; done hands it back to EditImage drawn into textBitmap. */
public class AddTextActivity extends AppCompatActivity {
    public static Bitmap textBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        final EditText et_text = findViewById(R.id.et_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = et_text.getText().toString();
                // Empty text finishes with no result, so nothing is added.
                if (!text.trim().isEmpty()) {
                    textBitmap = drawText(text);
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    private Bitmap drawText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(WeltaRix.getTextTypeface(this));
        // 32 scaled by screen density, so 64 px at a density of 2.
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        paint.setColor(getColor(R.color.custome_main));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured advance, rounded up. Height is descent minus ascent, and since
        // ascent is negative this is the full glyph span of the font.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Drawing at y = -ascent puts the baseline that far down, so the tallest glyphs start at
        // row 0 and are not cut off.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
