/*
 * Grid adapter whose items are asset paths. Each thumbnail is decoded from its asset at full size
 * every time a cell is shown.
 */
package weltarix.photoblender;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Thumbnails of asset images, given by their paths. */
public class BorderAdpter extends ThumbAdpter<String> {
    public BorderAdpter(List<String> list, Context context) {
        super(context, list);
    }

    @Override
    protected void show(ImageView view, String path) {
        // try-with-resources closes the stream after decoding. A path that cannot be opened is
        // printed and skipped.
        try (InputStream open = context.getAssets().open(path)) {
            view.setImageBitmap(BitmapFactory.decodeStream(open));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
