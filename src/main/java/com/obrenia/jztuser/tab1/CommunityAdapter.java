/*
 * Binds each activity row: image, sign-up button, status icon, and the name with its start–end
 * time. The sign-up button's text, enabled state and colour come from the suffix of isFinsh, with
 * status also used for the colour. Taps on the info text and the sign-up button go to one shared
 * listener with the row position. The listener tells the two apart by the view it receives.
 */
package com.obrenia.jztuser.tab1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.adapter.BaseRecyclerAdapter;
import com.obrenia.helper.listener.OnClickListener;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.ActivityBean;

import java.util.List;

public class CommunityAdapter extends BaseRecyclerAdapter<ActivityBean> {

    private OnClickListener listener;
    private Context context;

    public CommunityAdapter(Context context, int layoutId, List<ActivityBean> datas, OnClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void bindTheData(BaseViewHolder holder, ActivityBean data, int position) {
        SimpleDraweeView sdvHead = (SimpleDraweeView) holder.findViewById(R.id.sdv_head);
        ImageView ivState = (ImageView) holder.findViewById(R.id.iv_state);
        TextView tvContent = (TextView) holder.findViewById(R.id.tv_content);
        TextView tvInfo = (TextView) holder.findViewById(R.id.tv_info);
        TextView tvApply = (TextView) holder.findViewById(R.id.tv_apply);

        FrescoUtil.setImg(context, sdvHead, data.getImg());

        // Ending in "1" shows "已报名" and any other value "立即报名". Only an ending of "2" enables the
        // button, so a value ending in neither shows "立即报名" but disabled.
        tvApply.setText(data.getIsFinsh().endsWith("1") ? "已报名" : "立即报名");
        tvApply.setEnabled(data.getIsFinsh().endsWith("2"));
        // Blue only when isFinsh ends in "2" and status is "1", otherwise gray; because &&
        // short-circuits, status is read here only in the first case.
        tvApply.setTextColor(ContextCompat.getColor(context, data.getIsFinsh().endsWith("2") && data.getStatus().equals("1") ? R.color.blue_2a : R.color.gray_99));
        // Status "1" shows ic_bmz, any other non-empty status ic_yjs, and an empty or null status
        // leaves the ImageView's current image as it is.
        if (!TextUtils.isEmpty(data.getStatus())) {
            if (data.getStatus().equals("1"))
                ivState.setImageResource(R.drawable.ic_bmz);
            else
                ivState.setImageResource(R.drawable.ic_yjs);
        }
        tvContent.setText(data.getName() + "\n" + "活动时间：" + data.getGameStartTime() + "~" + data.getGameEndTime());
        // The position is stored in the tag and read back when clicked, so the callback gets the
        // position from the latest bind of this recycled view.
        tvInfo.setTag(position);
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.click(v, position);
                }
            }
        });
        // Same tag-and-forward scheme as tvInfo; the listener receives the button view itself, and
        // a disabled button does not receive clicks.
        tvApply.setTag(position);
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.click(v, position);
                }
            }
        });
    }
}
