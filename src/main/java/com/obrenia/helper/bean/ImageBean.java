package com.obrenia.helper.bean;

import java.io.Serializable;

/**
 * One picture of the image viewer.
 */
public class ImageBean implements Serializable {
    public String url;
}
