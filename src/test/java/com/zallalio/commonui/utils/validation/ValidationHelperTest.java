/*
 * Builds EditTexts with given text, chains rules into a ValidationHelper, and checks validate's
 * result together with the toast it shows. A failing rule shows one toast with its message and
 * makes validate return false; a form passes when each rule passes. The empty-form case also shows
 * that checking stops at the first failure.
 */
package com.zallalio.commonui.utils.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.zallalio.commonui.utils.validation.validationtype.EmptyValidate;
import com.zallalio.commonui.utils.validation.validationtype.IDNumberValidate;
import com.zallalio.commonui.utils.validation.validationtype.PhoneValidate;
import com.zallalio.commonui.utils.validation.validationtype.RangeValidate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The form rules of the sign-up and bed-booking forms, as ValidationHelper applies them. */
@RunWith(RobolectricTestRunner.class)
public class ValidationHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ToastUtils and the other helpers get the application before any rule shows a toast.
        Utils.init(app);
    }

    /** ToastUtils shows its text in a view of its own; this reads it. */
    private static String toastText() {
        // The latest toast's view is searched for the standard message id, where the text is set.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private EditText field(String text) {
        EditText editText = new EditText(app);
        editText.setText(text);
        return editText;
    }

    @Test
    public void emptyRequiredFieldFailsWithItsNameAndStopsAtTheFirstFailure() {
        EditText phone = field("");
        ValidationHelper helper = new ValidationHelper()
                .addValidation(new EmptyValidate(field(""), "", "姓名"))
                .addValidation(new EmptyValidate(phone, "", "电话"));
        // Both fields are empty, but only the first rule's name appears.
        assertFalse(helper.validate());
        assertEquals("请输入姓名", toastText());
        // A single toast means the second rule was never checked.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void formatRulesRejectBadInputAndSkipEmptyInput() {
        assertFalse(new ValidationHelper().addValidation(new PhoneValidate(field("1234"), "", "手机号")).validate());
        assertEquals("手机号输入错误，请重新输入", toastText());
        // An ID number of 17 characters, one short of the passing one, is rejected.
        assertFalse(new ValidationHelper().addValidation(new IDNumberValidate(field("11010119900307001"), "", "身份证")).validate());
        // Five characters are outside the 2 to 4 range.
        assertFalse(new ValidationHelper().addValidation(new RangeValidate(field("abcde"), 2, 4, "")).validate());
        // An empty field passes the phone rule; only an EmptyValidate makes a field required.
        assertTrue(new ValidationHelper().addValidation(new PhoneValidate(field(""), "", "手机号")).validate());
    }

    @Test
    public void wellFormedFormPasses() {
        // Four characters is the top of the range and passes, so the upper bound counts as inside;
        // the ID number ending in X is also accepted.
        assertTrue(new ValidationHelper()
                .addValidation(new EmptyValidate(field("张三"), "", "入住人"))
                .addValidation(new PhoneValidate(field("13800138000"), "", "手机号"))
                .addValidation(new IDNumberValidate(field("11010519491231002X"), "", "身份证"))
                .addValidation(new RangeValidate(field("abcd"), 2, 4, ""))
                .validate());
    }
}
