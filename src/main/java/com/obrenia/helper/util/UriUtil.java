package com.obrenia.helper.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the content behind a uri (e.g. a picked picture) into a file of the app's cache and
 * returns that file's path.
 */
public class UriUtil {

    public static String getFilePathFromURI(Context context, Uri uri, String suffix) {
        File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
        return file.getAbsolutePath();
    }
}
