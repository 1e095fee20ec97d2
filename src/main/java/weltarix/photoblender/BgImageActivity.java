/*
 * Opens the system content picker for any image type. When an image comes back, it decodes the
 * whole image into WeltaRix.bgbitmap, which EditImage reads, then starts EditImage and finishes,
 * so Back from the editor does not return here.
 */
package weltarix.photoblender;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/** Lets the user pick the photo to edit; the picked photo opens in EditImage. */
public class BgImageActivity extends AppCompatActivity {
    /**
     * Ties the picker's result to this screen in onActivityResult.
     */
    private static final int RE_PICK = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_image);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, RE_PICK);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that brings no image, leaves the user here.
        if (resultCode != RESULT_OK || requestCode != RE_PICK || data == null || data.getData() == null) {
            return;
        }
        // Stays null when the stream cannot be opened, and decodeStream also returns null for data
        // it cannot read as an image. In either case the user stays on this screen to pick again.
        Bitmap bitmap = null;
        try (InputStream open = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(open);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            WeltaRix.bgbitmap = bitmap;
            startActivity(new Intent(this, EditImage.class));
            finish();
        }
    }
}
