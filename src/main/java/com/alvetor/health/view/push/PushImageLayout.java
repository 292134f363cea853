/*
 * Lays out image views in a three-column grid whose cell size comes from the layout width and its
 * smallest padding. push takes a view from a reuse stack or creates one, records its file path,
 * lets the optional configuration callback adjust it, then adds it. clear moves every child back
 * onto that stack before removing them. addView accepts only PushImageView children, so clear can
 * cast each child back. onMeasure and onLayout use the same spacing and cell formula, so a change
 * to one must be matched in the other.
 */
package com.alvetor.health.view.push;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Stack;

public class PushImageLayout extends ViewGroup {

    /**
     * Holds views removed by clear; push pops from here before creating a new view, so views are
     * reused last-in first-out.
     */
    private final Stack<PushImageView> mCache = new Stack<>();
    /**
     * Optional hook; when null, push skips configuration.
     */
    private OnImageViewConfiguration mOnImageViewConfiguration;


    public PushImageLayout(Context context) {

        super(context);
    }

    public PushImageLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public PushImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addView(View child, int index, LayoutParams params) {

        // Requiring PushImageView lets clear cast children back into the cache; any other view
        // type throws NotSupportError.
        if (child instanceof PushImageView)
            super.addView(child, index, params);
        else
            throw new NotSupportError("请使用：PushImageView .");
    }


    public void setOnImageViewConfiguration(OnImageViewConfiguration onImageViewConfiguration) {

        mOnImageViewConfiguration = onImageViewConfiguration;
    }


    public void push(String file) {

        PushImageView view;
        // A reused view keeps whatever was set on it earlier except the file path, which is
        // overwritten next, and the callback runs on it again.
        if (mCache.isEmpty())
            view = new PushImageView();
        else
            view = mCache.pop();
        view.setImageFile(file);
        if (mOnImageViewConfiguration != null)
            mOnImageViewConfiguration.onConfiguration(view);
        // The one-argument addView goes through the overridden three-argument addView, so the type
        // check applies here too.
        addView(view);

    }


    public void pushList(List<String> files) {

        for (String file : files) {
            push(file);
        }

    }

    public void clear() {

        // Children are stacked before removeAllViews, because afterwards getChildAt no longer
        // returns them.
        for (int i = 0; i < getChildCount(); i++) {
            mCache.push((PushImageView) getChildAt(i));
        }
        removeAllViews();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Spacing is the smallest of the four paddings; onLayout computes the same value.
        int spac = Math.min(Math.min(getPaddingStart(), getPaddingEnd()), Math.min(getPaddingTop(), getPaddingBottom()));
        // Example: width 300 and all paddings 10 give spac 10 and childSize (280 / 3) - 20 = 93 -
        // 20 = 73.
        int childSize = (width - 2 * spac) / 3 - 2 * spac;

        int visibleCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            visibleCount++;
            child.measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
        }

        int childHeight = childSize + 2 * spac;
        // Rows round up: 4 visible children give 2 rows, so height = (73 + 20) * 2 + 20 = 206; 0
        // children still count as one row.
        int height = childHeight * (visibleCount % 3 == 0 && visibleCount != 0 ? visibleCount / 3 : visibleCount / 3 + 1) + 2 * spac;

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int spac = Math.min(Math.min(getPaddingStart(), getPaddingEnd()), Math.min(getPaddingTop(), getPaddingBottom()));
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE)
                continue;
            // Row and column in a three-column grid, with a 2 * spac gap before each cell.
            int row = index / 3;
            int column = index % 3;
            index++;
            // Example with spac 10 and cells of 73: column 2 starts at 10 * 2 * 3 + 2 * 73 = 206
            // and ends at 279.
            int childLeft = spac * 2 * (column + 1) + column * child.getMeasuredWidth();
            int childTop = spac * 2 * (row + 1) + row * child.getMeasuredHeight();
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }

    }

    public interface OnImageViewConfiguration {

        void onConfiguration(PushImageView imageView);
    }

    public class PushImageView extends AppCompatImageView {

        private String imageFile;

        /**
         * Inner class, so creating one needs a PushImageLayout instance, whose context it uses.
         */
        public PushImageView() {

            super(PushImageLayout.this.getContext());
        }


        public String getImageFile() {

            return imageFile;
        }

        public void setImageFile(String imageFile) {

            this.imageFile = imageFile;
        }
    }


}
