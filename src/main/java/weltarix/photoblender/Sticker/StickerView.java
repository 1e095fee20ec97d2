/*
 * left and top hold the bitmap's top-left corner. bounds() derives the hit and frame rectangle
 * from them, and the delete handle is centred on that corner. A press on the bitmap asks the
 * listener to put this sticker in edit mode and on top, and each later move shifts it by the
 * finger's change since the previous event. setBitmap must be called before layout, because
 * sizing, drawing and hit tests all read the bitmap.
 */
package weltarix.photoblender.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker: a view over the whole canvas that draws its bitmap, centred at first. A drag on the
 * bitmap moves it; in edit mode a frame and a delete handle are drawn around it. A touch outside
 * the bitmap and the handle is not taken, so it reaches the views beneath.
 */
public class StickerView extends View {
    private static final float HANDLE_RADIUS = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private OperationListener operationListener;
    private boolean inEdit;
    /**
     * Set after the first layout, so later size changes keep the position the user dragged to.
     */
    private boolean placed;
    private float left, top, lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private RectF bounds() {
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!placed) {
            // Centring example: a 1080 px wide view and a 200 px wide bitmap give left = 440.
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            RectF bounds = bounds();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, HANDLE_RADIUS, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is tested before the bounds, so a press on the part of the circle
                // outside the bitmap still deletes. The handle counts only in edit mode.
                if (inEdit && Math.hypot(x - left, y - top) <= HANDLE_RADIUS) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (!bounds().contains(x, y)) {
                    // Returning false on the down event means the rest of this gesture is not sent
                    // here, so it goes to the views beneath.
                    return false;
                }
                operationListener.onEdit(this);
                operationListener.onTop(this);
                break;
            case MotionEvent.ACTION_MOVE:
                left += x - lastX;
                top += y - lastY;
                invalidate();
                break;
        }
        // Updated on every handled event, the down included, so the first move is measured from
        // the press point.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
