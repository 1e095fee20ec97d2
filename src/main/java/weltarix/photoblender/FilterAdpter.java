/*
 * Effect grid adapter. Each cell shows its model's drawable, and FilerId marks one position so
 * that getView highlights it.
 */
package weltarix.photoblender;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** Thumbnails of the effect grid. */
public class FilterAdpter extends ThumbAdpter<FilterModel> {
    public FilterAdpter(Context context, List<FilterModel> list) {
        super(context, list);
    }

    public void FilerId(int position) {
        setSelectedPosition(position);
    }

    @Override
    protected void show(ImageView view, FilterModel item) {
        view.setImageResource(item.drawable);
    }
}
