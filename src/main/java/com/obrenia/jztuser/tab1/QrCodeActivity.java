/*
 * Shows the user's QR code image and lets the user save it to the device's gallery. The image URL
 * is the image host plus the stored qrCode path. The save button downloads that URL again through
 * a progress-reporting client, writes the bytes into the external cache directory, then registers
 * the file with the media scanner and the MediaStore. While the screen is resumed it animates the
 * window brightness up to full, and on pause it animates back to the value captured on resume.
 */
package com.obrenia.jztuser.tab1;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrenia.helper.util.FrescoUtil;
import com.obrenia.helper.util.ToastUtil;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.base.BaseActivity;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.spurs.retrofit.APIClient;
import com.spurs.retrofit.ProgressListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.sdv_qr)
    SimpleDraweeView sdvQr;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String url = "";
    /**
     * Brightness saved on resume, on the 0–255 scale that setLightness takes. A window without its
     * own override reads as -1, so this stores -255.
     */
    private float currentLight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle("我的二维码");
    }

    @Override
    protected void initData() {
        url = Urls.IMAGE_URL + SharedPreferencesUtils.getInstance().getString("qrCode");
        FrescoUtil.setImg(this, sdvQr, url);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                down();
            }
        });
    }

    private void down() {
        // Stays disabled for the whole download to block a second save. Each exit path below turns
        // it back on and restores the label.
        tvSave.setEnabled(false);
        tvSave.setText("正在保存...");
        APIClient apiClient = new APIClient(new ProgressListener() {
            @Override
            public void onProgress(final long progress, final long total, final boolean done) {
                // The label is a view, so the percentage is written on the main thread whatever
                // thread reports progress.
                QrCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long pro = 0;
                        // A total of zero or less leaves 0%. Otherwise, for example, 512 of 2048
                        // bytes gives 25%.
                        if (total > 0) {
                            pro = (progress * 100) / total;
                        }
                        tvSave.setText(String.valueOf(pro) + "%");
                    }
                });

            }
        });
        Call<ResponseBody> call = apiClient.getAPIService().GetAPI(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        ToastUtil.showToast(QrCodeActivity.this, "保存失败", Toast.LENGTH_SHORT);
                        tvSave.setEnabled(true);
                        tvSave.setText("保存图片");
                        return;
                    }
                    InputStream inputStream = response.body().byteStream();
                    // Null means external cache storage is unavailable, so the stream is closed
                    // and the save is reported as failed.
                    File dir = getExternalCacheDir();
                    if (dir == null) {
                        inputStream.close();
                        ToastUtil.showToast(QrCodeActivity.this, "保存失败", Toast.LENGTH_SHORT);
                        tvSave.setEnabled(true);
                        tvSave.setText("保存图片");
                        return;
                    }
                    File dirfile = new File(dir, "download");
                    // The timestamp is appended to the path string of the download entry itself.
                    // The result is a file beside that entry in the cache directory, named
                    // download followed by the milliseconds and .jpg.
                    File file = new File(dirfile.getAbsolutePath() + System.currentTimeMillis() + ".jpg");
                    FileOutputStream fos = null;
                    BufferedInputStream bis = new BufferedInputStream(inputStream);
                    try {
                        fos = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                    } finally {
                        bis.close();
                        inputStream.close();
                        if (fos != null) {
                            fos.close();
                        }
                    }
                    tvSave.setEnabled(true);
                    tvSave.setText("保存图片");
                    ToastUtil.showToast(QrCodeActivity.this, "保存成功", Toast.LENGTH_SHORT);
                    // 保存成功后插入到系统图库
                    MediaScannerConnection.scanFile(QrCodeActivity.this, new String[]{file.getAbsolutePath()}, null, null);
                    // Besides the media scan just above, insertImage adds a copy to the gallery's
                    // image collection, and a missing file is only logged.
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    QrCodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));


                } catch (IOException e) {
                    e.printStackTrace();
                    tvSave.setEnabled(true);
                    tvSave.setText("保存图片");
                }
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast(QrCodeActivity.this, "保存失败", Toast.LENGTH_SHORT);
                tvSave.setEnabled(true);
                tvSave.setText("保存图片");
                call.cancel();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no override, -1 × 255 gives -255, while an override of 0.4 gives 102.
        currentLight = getLightness() * 255;
        // Going from -255 to 255 over 300 ms, every negative step becomes a negative
        // screenBrightness, which means the system level, so the visible change happens in the
        // second half, from 0 up to full.
        dimBackground(currentLight, 255);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs the same curve in reverse and ends at the saved value, so -255 ends at -1 and hands
        // brightness back to the system.
        dimBackground(255, currentLight);

    }

    @SuppressLint("NewApi")
    private void dimBackground(final float from, final float to) {
        final Window window = getWindow();
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                float value = (Float) valueAnimator.getAnimatedValue();
                setLightness(value);
            }
        });
        anim.start();
    }


    private float getLightness() {
        float displayLight;
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        displayLight = layoutParams.screenBrightness;
        return displayLight;
    }

    /**
     * 设置页面的亮度
     *
     * @param lightness 亮度，0 到 255
     */
    private void setLightness(float lightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Maps 0–255 onto the window's 0–1 scale, e.g. 127.5 gives 0.5, and the params must be set
        // back on the window to take effect.
        lp.screenBrightness = lightness / 255.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_qr_code;
    }
}
