// Stand-in for CompositionAvatar 1.0: a group avatar drawing the added drawables side by side in a grid.
package cn.yiiguxing.compositionavatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Stores any number of drawables by id and tiles them as equal squares on a centred grid; for
 * example, five drawables give three columns and two rows.
 */
public class CompositionAvatarView extends View {

    private final SparseArray<Drawable> drawables = new SparseArray<>();

    public CompositionAvatarView(Context context) {
        super(context);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds the drawable under id, replacing one already there; true when it was stored. */
    public boolean addDrawable(int id, Drawable drawable) {
        if (drawable == null) return false;
        drawables.put(id, drawable);
        invalidate();
        return true;
    }

    public void clearDrawable() {
        drawables.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = drawables.size();
        if (count == 0) return;
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        int cell = Math.min(getWidth() / columns, getHeight() / rows);
        int left = (getWidth() - cell * columns) / 2;
        int top = (getHeight() - cell * rows) / 2;
        for (int i = 0; i < count; i++) {
            int x = left + (i % columns) * cell;
            int y = top + (i / columns) * cell;
            Drawable d = drawables.valueAt(i);
            d.setBounds(x, y, x + cell, y + cell);
            d.draw(canvas);
        }
    }
}
