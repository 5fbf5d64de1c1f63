// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): a text line shown
// while the layout refreshes, with the time of the last refresh in the given format.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private DateFormat timeFormat;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        super.setVisibility(GONE);
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        return this;
    }

    /** Shown when a refresh starts, hidden when it finishes, which is the time it shows next. */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            setText(lastTime == null || timeFormat == null ? "正在刷新..." : "正在刷新...\n" + timeFormat.format(lastTime));
        } else if (getVisibility() == VISIBLE) {
            lastTime = new Date();
        }
        super.setVisibility(visibility);
    }
}
