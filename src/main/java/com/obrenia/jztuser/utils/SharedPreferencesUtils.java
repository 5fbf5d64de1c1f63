/*
 * Wraps one private SharedPreferences file, named by Constant.SP_NAME, behind a lazily created
 * shared instance with typed put, get, remove and clear calls. Every write opens an editor and
 * calls apply, so the in-memory values change at once while the disk write happens in the
 * background. Readers get a fixed default for any key that was never written.
 */
package com.obrenia.jztuser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrenia.jztuser.JztUserApplication;
import com.obrenia.jztuser.constant.Constant;

public class SharedPreferencesUtils {

    private SharedPreferences mSharedPreferences;

    static SharedPreferencesUtils instance;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtils();
                }
            }
        }
        return instance;
    }

    public SharedPreferencesUtils() {
        // Uses the application's context, so the shared instance holds on to no activity or caller
        // context.
        mSharedPreferences = JztUserApplication.getInstance().getApplication().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串类型数据
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取字符串类型数据
     *
     * @param key
     * @return
     */
    public String getString(String key) {
        // A key that was never written comes back as an empty string.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * 保存int类型数据
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 获取int类型数据
     *
     * @param key
     * @return
     */
    public int getInt(String key) {
        // A missing key yields 0, which cannot be told apart from a stored 0.
        return mSharedPreferences.getInt(key, 0);
    }

    /**
     * 保存布尔类型数据
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 获取布尔数据
     *
     * @param key
     * @return
     */
    public Boolean getBoolean(String key) {
        // A missing key yields false; the primitive result is boxed, so callers never get null
        // from this method.
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * 删除key对应的value
     *
     * @param key
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清除sp中的所有数据
     */
    public void clear() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
