package com.obrenia.jztuser.home.web;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Route /app/app_web: a web page of the server, shown by the helper library's web screen (extras
 * "url" and "title").
 */
@Route(path = "/app/app_web")
public class WebActivity extends com.obrenia.helper.activity.WebActivity {
}
