// Stand-in for pictureselector (com.luck.picture.lib.PictureExternalPreviewActivity): shows the picture at
// extra "position" of the LocalMedia list in extra "previewSelectList", fetched from its address; a tap closes it.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class PictureExternalPreviewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        int position = getIntent().getIntExtra("position", 0);
        if (list == null || position < 0 || position >= list.size()) return;
        String path = list.get(position).getPath();
        new Thread(() -> {
            try (InputStream in = new URL(path).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                runOnUiThread(() -> image.setImageBitmap(bitmap));
            } catch (Exception e) {
                // An address that does not answer leaves the screen black.
            }
        }).start();
    }
}
