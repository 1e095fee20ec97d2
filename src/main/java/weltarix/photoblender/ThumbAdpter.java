/*
 * Base for the app's grid adapters. It holds the list, reuses or creates a square ImageView for
 * each cell, colours the cell at selectedPosition, and leaves loading the picture to the
 * subclass's show. Marking a new position changes no cell until the grid asks for its views again.
 */
package weltarix.photoblender;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * A grid of thumbnails, one a list item, in which the selected item is marked.
 */
public abstract class ThumbAdpter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;
    /**
     * -1 matches no position, so nothing is marked at first.
     */
    private int selectedPosition = -1;

    protected ThumbAdpter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 64 dp in pixels, so 128 px at density 2, with 8 px of padding on each side.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new GridView.LayoutParams(size, size));
        view.setPadding(size / 16, size / 16, size / 16, size / 16);
        // The background is set in both cases, so a recycled cell never keeps an earlier
        // highlight.
        view.setBackgroundColor(position == selectedPosition ? context.getColor(R.color.custome_main) : Color.TRANSPARENT);
        show(view, getItem(position));
        return view;
    }

    protected abstract void show(ImageView view, T item);
}
