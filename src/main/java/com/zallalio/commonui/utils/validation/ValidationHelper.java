/*
 * Runs a chain of per-field checks over EditText inputs and reports the first failure as a short
 * toast. Callers build the chain with addValidation, and each item is a BaseValidate whose type
 * code picks the check inside validate(). Items run in the order they were added. Each failing
 * item shows the message it holds, which validate() may rewrite just before. Messages are changed
 * on the item objects themselves, so a rewrite carries over into later calls.
 */
package com.zallalio.commonui.utils.validation;

import android.view.Gravity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zallalio.commonui.R;
import com.zallalio.commonui.utils.validation.validationtype.BaseValidate;
import com.zallalio.commonui.utils.validation.validationtype.RangeValidate;
import com.zallalio.commonui.utils.validation.validationtype.RegexValidate;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 非空和输入框特性校验
 */
public class ValidationHelper {

    //用来校验的集合
    private List<BaseValidate> validateList;
    //弹出提示图标
    private int resId = R.mipmap.ic_error_popup;
    //弹出Toast的位置，默认是中间
    private int gravity = Gravity.CENTER;

    /**
     * Starts with an empty chain, so validate() passes until items are added.
     */
    public ValidationHelper(){
        validateList = new ArrayList<>();
    }

    /**
     * 添加输入框校验项
     * @param validate
     */
    public ValidationHelper addValidation(BaseValidate validate) {
        // Duplicates are kept and each runs on its own; returning this lets calls be chained.
        validateList.add(validate);
        return this;
    }

    /**
     * 验证方法
     * @return
     */
    public boolean validate() {
        // An empty chain returns true without reading any field.
        if (validateList != null && validateList.size() > 0) {
            for (BaseValidate validate : validateList) {
                // Every item needs its EditText set, since the text is read before the type is
                // looked at.
                String inputStr = validate.getEditText().getText().toString();
                // For every type other than empty, blank input passes that item, so an
                // EmptyValidate on the same field is what rejects a blank value.
                if (validate.getType() != BaseValidate.TYPE_EMPTY) {
                    //非非空校验项在输入为空时跳过
                    if (StringUtils.isEmpty(inputStr)) {
                        continue;
                    }
                    //是否指定输出提示语
                    if (validate.getName() != null) {
                        // When a name is set, the message is replaced on each run by the name plus
                        // the generic error text, so a message given to the constructor is not the
                        // one shown; for example, name 手机号 shows 手机号输入错误，请重新输入.
                        validate.setMessage(validate.getName() + BaseValidate.ERROR_MSG);
                    }
                }
                // Types that match no case, including TYPE_BASE, pass without a check.
                switch (validate.getType()) {
                    case BaseValidate.TYPE_EMPTY:
                        //校验为空
                        if (StringUtils.isEmpty(inputStr)) {
                            //未指定提示语时使用默认提示语
                            if (StringUtils.isEmpty(validate.getMessage())) {
                                // Only a blank message gets the default; for example, name 姓名
                                // gives 请输入姓名, and a message that was given is kept.
                                validate.setMessage(BaseValidate.EMPTY_MSG + validate.getName());
                            }
                            validateFail(validate);
                            // Returning here stops the chain, so only the first failure is shown
                            // and later items go unchecked.
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_NUMBER:
                        //校验是否数字
                        if (!RegexUtils.isMatch("^[1-9]\\d*$", inputStr)) {
                            validateFail(validate);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_PHONE:
                        //校验是否手机号
                        if (!RegexUtils.isMobileExact(inputStr)) {
                            validateFail(validate);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_ID_NUMBER:
                        //校验是身份证
                        if (!RegexUtils.isIDCard18(inputStr)) {
                            validateFail(validate);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_RANGE:
                        //校验长度是否符合范围
                        RangeValidate rangeValidate = (RangeValidate) validate;
                        // Both bounds are inclusive on character count: with min 6 and max 12, a
                        // 3-character input fails, while 6 or 12 characters pass.
                        if (inputStr.length() < rangeValidate.getMin()
                                || inputStr.length() > rangeValidate.getMax()) {
                            validateFail(validate);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_REGEX :
                        //按照指定的正则校验
                        RegexValidate regexValidate = (RegexValidate) validate;
                        if(!RegexUtils.isMatch(regexValidate.getRegex(), inputStr)) {
                            validateFail(validate);
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    /**
     * 非空校验
     * @param editText
     * @return
     */
    private boolean validateEmpty(BaseValidate validate, String editText) {
        if (StringUtils.isEmpty(editText)) {
            validate.setMessage(BaseValidate.EMPTY_MSG + validate.getName());
            validateFail(validate);
            return false;
        }
        return true;
    }

    /**
     * 校验失败通知
     * @param validate
     */
    private void validateFail(BaseValidate validate) {
        // Shows the message the item holds at this moment, which validate() may have just
        // rewritten.
        String message = validate.getMessage();
        showMessage(message);
    }

    /**
     * 弹出提示
     * @param message
     */
    private void showMessage(String message) {
        ToastUtils.showShort(message);
    }

}
