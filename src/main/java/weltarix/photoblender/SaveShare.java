/*
 * Displays WeltaRix.finalBitmap and, on share, sends the file at WeltaRix.shareuri as a JPEG
 * through the system chooser. Both values come from static state, so they must be set before this
 * screen starts.
 */
package weltarix.photoblender;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/** Shows the saved photo and shares its file. */
public class SaveShare extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share);
        ((ImageView) findViewById(R.id.iv_final)).setImageBitmap(WeltaRix.finalBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // shareuri is used as a filesystem path here, not as a URI string.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(WeltaRix.shareuri)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
