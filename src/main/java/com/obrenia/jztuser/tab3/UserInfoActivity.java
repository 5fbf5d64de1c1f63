/*
 * Profile editor that loads the client record stored as JSON in shared preferences, fills the form
 * and saves edits back to the server. A new avatar goes through the camera or album, then a crop,
 * then a local save and an upload tagged request 2, whose response path lands in url. Pressing
 * save validates the fields and sends request 1 with that url; its success updates clientBean,
 * rewrites the stored JSON and leaves the screen. url is the state shared between the upload and
 * the save.
 */
package com.obrenia.jztuser.tab3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.listener.OnDlg1ParamListener;
import com.obrenia.helper.photo.PhotoHelper;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.helper.util.ImageUtils;
import com.obrenia.helper.util.JsonKit;
import com.obrenia.helper.util.LogUtil;
import com.obrenia.helper.util.StringUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.helper.util.UriUtil;
import com.obrenia.helper.view.XEditText;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.http.APIResponse;
import com.obrenia.jztuser.http.WebServiceApi;
import com.obrenia.jztuser.utils.DialogUtils;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    XEditText etAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;

    /**
     * Created once in initView; it opens the picker and supplies the camera file and crop URI that
     * onActivityResult reads.
     */
    private PhotoHelper photoHelper;
    /**
     * Parsed in initData, then changed and serialised back to preferences only after a successful
     * save.
     */
    private ClientBean clientBean;

    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitle("个人资料");

        // Recolours just the first character (range 0 to 1) of each label.
        StringUtil.changeTextColor(tv01, 0, 1, ContextCompat.getColor(this, R.color.gray_ff));
        StringUtil.changeTextColor(tv02, 0, 1, ContextCompat.getColor(this, R.color.gray_ff));
        StringUtil.changeTextColor(tv03, 0, 1, ContextCompat.getColor(this, R.color.gray_ff));
        StringUtil.changeTextColor(tv04, 0, 1, ContextCompat.getColor(this, R.color.gray_ff));
        StringUtil.changeTextColor(tv05, 0, 1, ContextCompat.getColor(this, R.color.gray_ff));

        // The null check keeps an existing helper instead of replacing it.
        if (photoHelper == null) {
            photoHelper = new PhotoHelper(this);
        }

    }

    @Override
    protected void initData() {

        // Relies on a client record already stored under "client"; every field below is read
        // straight from it.
        clientBean = JsonKit.parse(SharedPreferencesUtils.getInstance().getString("client"), ClientBean.class);
        etName.setText(clientBean.getName());
        tvArea.setText(clientBean.getDeptName());
        etAddress.setText(clientBean.getAddress());
        // The address is shown but cannot be edited here.
        etAddress.setEnabled(false);
        // Sex code "1" displays 男; any other value displays 女.
        tvSex.setText(clientBean.getSex().equals("1") ? "男" : "女");
        if (!TextUtils.isEmpty(clientBean.getBirthday())) {
            // Keeps only the first ten characters of the stored birthday, so a non-empty value
            // must have at least ten.
            tvBrithday.setText(clientBean.getBirthday().substring(0, 10));
        }
        // The avatar comes from the separate "headimage" key, which holds a local file URI written
        // after an upload.
        FrescoUtil.setImg(this, sdvHead, SharedPreferencesUtils.getInstance().getString("headimage"));

        // Seeding url from the stored record means a save without a new upload resends the current
        // head image path.
        if (!TextUtils.isEmpty(clientBean.getHeadImg())) {
            url = clientBean.getHeadImg();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_user_info;
    }

    @OnClick({R.id.sdv_head, R.id.tv_save})
    void click(View view) {
        switch (view.getId()) {
            case R.id.sdv_head:
                // Opens the photo picker; the chosen image returns through onActivityResult.
                photoHelper.showDlg(1, 1);
                break;
            case R.id.tv_sex:
                DialogUtils.getInstance().showSexDialog(this, new OnDlg1ParamListener() {
                    @Override
                    public void click(String data) {
                        tvSex.setText(data);
                    }
                });
                break;
            case R.id.tv_brithday:
                DialogUtils.getInstance().showThreeWheelDlg(this, new OnDlg1ParamListener() {
                    @Override
                    public void click(String data) {
                        LogUtil.e(data);
                        tvBrithday.setText(data);
                    }
                });
                break;
            case R.id.tv_save:
                // Checks run in the order name, address, sex, birthday; the first empty one shows
                // a toast and nothing is sent.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showToast(this, "请输入姓名", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtil.showToast(this, "请输入地址", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(tvSex.getText().toString())) {
                    ToastUtil.showToast(this, "请选择性别", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(tvBrithday.getText().toString())) {
                    ToastUtil.showToast(this, "请选择生日", Toast.LENGTH_SHORT);
                } else {
                    // This loading dialog is dismissed in OnSuccessData.
                    DialogUtils.getInstance().show("", this);
                    // Name and address are trimmed and stripped of '%' (" ab%c " becomes "abc"); 男
                    // is sent as "1" and anything else as "2"; request id 1 routes the reply to
                    // the save branch.
                    WebServiceApi.getInstance().editClentRequest(etName.getText().toString().trim().replace("%", ""),
                            etAddress.getText().toString().trim().replace("%", ""), tvSex.getText().toString().equals("男") ? "1" : "2",
                            tvBrithday.getText().toString().trim(), url, UserInfoActivity.this, 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhotoHelper.REQUEST_CAMERA://照相结果处理
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoHelper.startPhotoZoom(photoHelper.getUriForFile(photoHelper.getCameraFile()));
                    } else {
                        photoHelper.startPhotoZoom(Uri.fromFile(photoHelper.getCameraFile()));
                    }
                    break;
                case PhotoHelper.REQUEST_ALBUM://相册结果处理
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The album URI is turned into a file path and rewrapped so the crop step
                        // receives the same kind of URI as the camera path.
                        File file = new File(UriUtil.getFilePathFromURI(this, data.getData(), ".jpg"));
                        photoHelper.startPhotoZoom(photoHelper.getUriForFile(file));
                    } else {
                        photoHelper.startPhotoZoom(data.getData());
                    }
                    break;
                case PhotoHelper.REQUEST_CROP:
                    Bitmap bitmap;
                    try {
                        // The stream is closed in finally; an error from close is ignored because
                        // the bitmap is already decoded.
                        InputStream in = getContentResolver().openInputStream(photoHelper.getCropUri());
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        // The file name is a yyyyMMdd_HHmmss timestamp, so crops made in different
                        // seconds get separate files.
                        picUrl = ImageUtils.saveAndgetMyBitmap(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), bitmap);
                        LogUtil.e(picUrl);
                        // The new avatar shows at once from the local file, before the upload
                        // finishes.
                        FrescoUtil.setImg(this, sdvHead, "file://" + picUrl);
                        // Request id 2 sends the reply to the branch that sets url for the next
                        // save.
                        WebServiceApi.getInstance().upLoadImageRequest(new File(picUrl), this, 2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * picUrl is the local path of the last cropped image; url is the server-side head image path
     * sent on save.
     */
    private String picUrl, url = "";

    @Override
    public void OnSuccessData(APIResponse apiResponse, Integer requestId) {
        super.OnSuccessData(apiResponse, requestId);
        // The dialog is dismissed for both request ids.
        DialogUtils.getInstance().cancel();
        if (requestId == 1) {
            ToastUtil.showToast(this, "保存成功", Toast.LENGTH_SHORT);
            // The record gets the same '%' removal and sex mapping as the request, so the stored
            // copy matches what was sent.
            clientBean.setName(etName.getText().toString().replace("%", ""));
            clientBean.setAddress(etAddress.getText().toString().replace("%", ""));
            clientBean.setSex(tvSex.getText().toString().equals("男") ? "1" : "2");
            clientBean.setBirthday(tvBrithday.getText().toString());
            clientBean.setHeadImg(url);
            SharedPreferencesUtils.getInstance().putString("client", JsonKit.toJson(clientBean));
            // Leaves the screen once the record is stored.
            onBackPressed();
        } else if (requestId == 2) {
            // The uploaded path is kept for the next save, and the local file URI is stored so
            // initData can show it next time.
            url = apiResponse.data.path;
            SharedPreferencesUtils.getInstance().putString("headimage", "file://" + picUrl);
        }
    }
}
