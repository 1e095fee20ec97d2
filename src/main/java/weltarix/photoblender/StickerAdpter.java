/*
 * Sticker grid adapter that shows asset paths exactly as BorderAdpter does and adds nothing.
 */
package weltarix.photoblender;

import android.content.Context;

import java.util.List;

/** Thumbnails of the sticker assets. */
public class StickerAdpter extends BorderAdpter {
    public StickerAdpter(List<String> list, Context context) {
        super(list, context);
    }
}
