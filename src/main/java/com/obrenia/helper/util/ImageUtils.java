/*
 * Compresses a bitmap to JPEG at quality 90 into the shared pictures directory, which is created
 * first if needed, and overwrites any earlier file of the same name.
 */
package com.obrenia.helper.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as name.jpg in the pictures folder and returns the file's path.
 */
public class ImageUtils {

    public static String saveAndgetMyBitmap(String name, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // An IOException is only logged, and the path below is returned either way.
            LogUtil.e(e.toString());
        }
        return file.getAbsolutePath();
    }
}
