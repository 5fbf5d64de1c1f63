// Stand-in for pictureselector (com.luck.picture.lib.entity.LocalMedia): one picture, by its path or address.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
