/*
 * Initializes the Fresco image pipeline with downsampling when the app starts, and keeps two
 * static lists of activities, a general one and a login one, so that a whole group can be finished
 * at once. Finishing the general list can also end the process. A static helper resolves the
 * external cache directory by platform level.
 */
package com.obrenia.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends MultiDexApplication {
    /**
     * Static, so the lists are shared by every instance and hold references to activities until
     * they are removed or the list is cleared.
     */
    private static List<Activity> acys = new LinkedList<Activity>();
    private static List<Activity> acys_login = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    public void addActivity(Activity ay) {
        acys.add(ay);
    }

    /**
     * Matches by simple class name, so two instances of the same activity class count as equal.
     */
    private boolean isAcExist(Activity ac1, Activity ac2) {
        String aname_ac1 = getAcName(ac1);
        String aname_ac2 = getAcName(ac2);
        return aname_ac1.equals(aname_ac2);
    }

    // Simple class name taken from Object.toString(), i.e. between the last '.' and '@'
    private String getAcName(Activity ac) {
        String aname = ac.toString();
        return aname.substring(aname.lastIndexOf(".") + 1, aname.indexOf("@"));
    }

    public void addLoginActivity(Activity ay) {
        acys_login.add(ay);
    }

    public void removeActivity(Activity ay) {
        acys.remove(ay);
    }

    /**
     * Finishes every tracked activity, then System.exit(0) terminates the process; the login list
     * is not finished here.
     */
    public void exit() {
        for (Activity ay : acys) {
            ay.finish();
        }
        acys.clear();
        System.exit(0);
    }

    public void removeActivity() {
        for (Activity ay : acys) {
            ay.finish();
        }
        acys.clear();
    }

    public void removeLoginActivity() {
        for (Activity ay : acys_login) {
            ay.finish();
        }
        acys_login.clear();
    }

    public static File getExternalCacheDir(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            return context.getExternalCacheDir();
        }

        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/storage/sdcard0/Android/data/" + context.getPackageName()
                + "/cache/";
        return new File(cacheDir);
    }

}
