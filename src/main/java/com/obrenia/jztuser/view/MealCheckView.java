/*
 * A compound view of three tappable rows (am, pm, wm), each toggling its own flag and check icon
 * independently, so any mix can be chosen. getSelectStr turns the chosen rows into a comma-joined
 * code string, while clearSelect, setTextTitle and setSelectView let the host reset the choice,
 * relabel the rows and hide rows. Both constructors inflate and then clear, so every row starts
 * unselected with the normal icon.
 */
package com.obrenia.jztuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenia.jztuser.R;

import java.util.ArrayList;
import java.util.List;

public class MealCheckView extends LinearLayout implements View.OnClickListener {
    private View mainView;
    private boolean isAm;//上午
    private boolean isPm;//下午
    private boolean isWm;//晚上

    private View ll_am;//上午
    private View ll_pm;//下午
    private View ll_wm;//晚上
    private ImageView iv_am;
    private ImageView iv_pm;
    private ImageView iv_wm;
    private TextView tv_am;
    private TextView tv_pm;
    private TextView tv_wm;

    public MealCheckView(Context context) {
        super(context);
        initView(context);
        clearSelect();
    }

    public MealCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        clearSelect();
    }



    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this LinearLayout, so the
        // findViewById calls below search the inflated children.
        mainView = View.inflate(context, R.layout.item_meal_check, this);
        ll_am = findViewById(R.id.ll_am);
        ll_pm = findViewById(R.id.ll_pm);
        ll_wm = findViewById(R.id.ll_wm);
        iv_am = findViewById(R.id.iv_am);
        iv_pm = findViewById(R.id.iv_pm);
        iv_wm = findViewById(R.id.iv_wm);
        tv_am = findViewById(R.id.tv_am);
        tv_pm = findViewById(R.id.tv_pm);
        tv_wm = findViewById(R.id.tv_wm);
        ll_am.setOnClickListener(this);
        ll_pm.setOnClickListener(this);
        ll_wm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped row's id; each tap flips that row's flag and swaps its icon to
        // match.
        int i = v.getId();
        if (i == R.id.ll_am) {
            isAm = !isAm;
            iv_am.setImageResource(isAm ? R.drawable.btn_select : R.drawable.btn_normal);
        } else if (i == R.id.ll_pm) {
            isPm = !isPm;
            iv_pm.setImageResource(isPm ? R.drawable.btn_select : R.drawable.btn_normal);
        } else if (i == R.id.ll_wm) {
            isWm = !isWm;
            iv_wm.setImageResource(isWm ? R.drawable.btn_select : R.drawable.btn_normal);
        }
    }

    /**
     * 清除所有选中
     */
    public void clearSelect() {
        isAm = false;
        isPm = false;
        isWm = false;
        // The ternaries always pick btn_normal here, since all three flags were just cleared.
        iv_am.setImageResource(isAm ? R.drawable.btn_select : R.drawable.btn_normal);
        iv_pm.setImageResource(isPm ? R.drawable.btn_select : R.drawable.btn_normal);
        iv_wm.setImageResource(isWm ? R.drawable.btn_select : R.drawable.btn_normal);
    }


    /**
     * 获取选择
     */
    public String getSelectStr() {
        // Codes follow a fixed order regardless of tap order: "1" for am, "2" for pm, "3" for wm;
        // e.g. am and wm selected gives "1,3", and none gives "".
        List<String> list = new ArrayList<>();
        if (isAm) {
            list.add("1");
        }
        if (isPm) {
            list.add("2");
        }
        if (isWm) {
            list.add("3");
        }
        return list.size() > 0 ? listToString(list, ',') : "";
    }

    /**
     * Appends every item followed by the separator and cuts off the last character; ["1","3"]
     * builds "1,3," and returns "1,3". The list must be non-empty, which is why getSelectStr
     * checks the size first.
     */
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    public void setTextTitle(String[] tt) {
        // Expects at least three titles, in am, pm, wm order.
        tv_am.setText(tt[0]);
        tv_pm.setText(tt[1]);
        tv_wm.setText(tt[2]);
    }

    public void setSelectView(boolean a, boolean b, boolean c) {
        // Hiding a row does not clear its flag, so a row selected before being hidden still
        // appears in getSelectStr.
        ll_am.setVisibility(a?View.VISIBLE:View.GONE);
        ll_pm.setVisibility(b?View.VISIBLE:View.GONE);
        ll_wm.setVisibility(c?View.VISIBLE:View.GONE);
    }
}
