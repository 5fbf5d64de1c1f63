/*
 * Spaces grid cells evenly, converting space from dp to px once, at construction.
 */
package com.zallalio.commonui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 网格列表的等距间隔：space 为间隔（dp），spanCount 为列数
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public RecyclerItemDecoration(int space, int spanCount) {
        this.space = ConvertUtils.dp2px(space);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column gives up the same total width, so the cells stay equally wide.
        outRect.left = column * space / spanCount;
        // With 3 columns and 30 px, the left/right pairs are 0/20, 10/10 and 20/0, so every inner
        // gap is 30 px.
        outRect.right = space - (column + 1) * space / spanCount;
        // Only the first row has no top gap.
        outRect.top = position >= spanCount ? space : 0;
    }
}
