/*
 * Shows a list of image paths as thumbnails and, when any thumbnail is tapped, opens a full-screen
 * preview of the whole list starting at the tapped row. The preview list is rebuilt from the
 * adapter's current data on each tap.
 */
package com.obrenia.jztuser.manage.accompany.orderdetail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.constant.Urls;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zallalio.commonui.helper.GlideHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ImageListAdapter() {
        super(R.layout.item_image_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        // An empty or null path shows the launcher icon instead of loading an image.
        if (!StringUtils.isEmpty(path)) {
            GlideHelper.setDefaultImage(path, (ImageView) helper.getView(R.id.iv_image), 5);
        } else {
            GlideHelper.setDefaultImage(R.mipmap.ic_my_launcher, (ImageView) helper.getView(R.id.iv_image), 5);
        }

        // Rows are recycled, so each bind sets a new listener in place of the one from the row's
        // previous item.
        helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureExternalPreviewActivity.class);
                intent.putExtra("previewSelectList", (Serializable) getList());
                // The layout position tells the preview which entry to open first.
                intent.putExtra("position", helper.getLayoutPosition());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds a LocalMedia entry for every path in the adapter's data, keeping their order so the
     * tapped position still matches.
     */
    private List<LocalMedia> getList(){
        List<LocalMedia> list = new ArrayList<>();
        for (String path : getData()){
            LocalMedia localMedia = new LocalMedia();
            // Here each path is prefixed with Urls.IMAGE_URL, while convert passes the path
            // unchanged to GlideHelper; for example "a.jpg" becomes Urls.IMAGE_URL + "a.jpg".
            localMedia.setPath(Urls.IMAGE_URL + path);
            list.add(localMedia);
        }
        return list;
    }
}
