/*
 * Overlay grid adapter that shows asset paths exactly as BorderAdpter does and adds nothing.
 */
package weltarix.photoblender;

import android.content.Context;

import java.util.List;

/** Thumbnails of the overlay assets. */
public class OverlayAdpter extends BorderAdpter {
    public OverlayAdpter(List<String> list, Context context) {
        super(list, context);
    }
}
