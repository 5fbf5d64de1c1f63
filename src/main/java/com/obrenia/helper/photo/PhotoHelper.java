/*
 * The camera and the crop write to fixed files in the external cache, camera.jpg and crop.jpg, so
 * each new shot or crop overwrites the last. showDlg stores the aspect ratio and starts the camera
 * or the gallery. startPhotoZoom then takes the uri of the shot or picked picture and crops it.
 * The result is read from getCropUri on REQUEST_CROP. Every file uri comes from a FileProvider
 * whose authority is the package name plus ".fileprovider".
 */
package com.obrenia.helper.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a picture with the camera (request 1001) or picks one from the gallery (1002), then
 * crops it (1003) into getCropUri(). The activity handles the results in onActivityResult.
 */
public class PhotoHelper {
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_ALBUM = 1002;
    public static final int REQUEST_CROP = 1003;

    private final Activity activity;
    private final File cameraFile;
    private final File cropFile;
    /**
     * Both default to 1, the ratio startPhotoZoom uses when showDlg has not set one.
     */
    private int aspectX = 1, aspectY = 1;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
        cameraFile = new File(activity.getExternalCacheDir(), "camera.jpg");
        cropFile = new File(activity.getExternalCacheDir(), "crop.jpg");
    }

    /**
     * Asks for camera or gallery; the later crop keeps the aspect ratio aspectX:aspectY.
     */
    public void showDlg(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in the two-item list: 0 opens the camera and anything
                        // else opens the gallery.
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera app writes straight into cameraFile through this content
                            // uri, and the write grant on the next line lets it do so.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(cameraFile));
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            activity.startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    }
                })
                .show();
    }

    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // The longer side becomes 300 and the other side is scaled by integer division: 4:3 gives
        // 300 by 225, and 16:9 gives 300 by 168 (2700/16 truncated).
        intent.putExtra("outputX", 300 * aspectX / Math.max(aspectX, aspectY));
        intent.putExtra("outputY", 300 * aspectY / Math.max(aspectX, aspectY));
        intent.putExtra("scale", true);
        // With return-data false, the cropped picture goes to the output uri instead of coming
        // back inside the result intent.
        intent.putExtra("return-data", false);
        Uri cropUri = getCropUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // The uri is also set as clip data, because grant flags apply to the intent's data and
        // clip data uris, so the cropper gets write access to it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public File getCameraFile() {
        return cameraFile;
    }

    public Uri getCropUri() {
        return getUriForFile(cropFile);
    }

    /**
     * A content uri that other apps may be granted, for a file of the app's external cache.
     */
    public Uri getUriForFile(File file) {
        // The authority must match a FileProvider declared with a path that covers the external
        // cache; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
