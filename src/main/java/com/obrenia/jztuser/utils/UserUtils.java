/*
 * Keeps the signed-in user's details and a remembered-account list in the SharedPreferencesUtils
 * store. Two JSON lists drive it: "user_list" holds the ClientBean list from the last login, and
 * "user_pwd" holds LoginUserBean entries carrying each account's saved password. saveLoginInfo is
 * the entry point after a login: it writes the first user's fields, rebuilds "user_pwd" through
 * saveUserPwd, stores "user_list" and then starts the IM or video login. The lookup and clear
 * methods re-parse "user_pwd" from storage on every call rather than caching it.
 */
package com.obrenia.jztuser.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obrenia.helper.util.JsonKit;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.bean.LoginUserBean;
import com.zallalio.rxhttp.utils.GsonUtil;
import com.zallalio.wys.common.WysHelper;
import com.zallalio.wys.video.VideoHelper;

import java.util.ArrayList;
import java.util.List;

public class UserUtils {

    /**
     * Rebuilds the saved-password list in the order of users, reusing the stored entry for each
     * account so its earlier password survives, and drops stored entries whose account is not in
     * users. Only the first user gets the new password; e.g. users [A, B] with B stored as "x"
     * yields A with the new password and B still "x". A null or empty users leaves storage
     * untouched.
     */
    public static void saveUserPwd(List<ClientBean> users, String password) {
        if (users == null || users.size() <= 0) {
            return;
        }
        List<LoginUserBean> userBeans = new ArrayList<>();
        List<LoginUserBean> localList = GsonUtil.gson().fromJson(SharedPreferencesUtils.getInstance().getString("user_pwd"), new TypeToken<List<LoginUserBean>>() {
        }.getType());

        for (int i = 0; i < users.size(); i++) {
            ClientBean bean = users.get(i);
            LoginUserBean userBean = getLoginBean(bean.getAccount(), localList);
            if (userBean == null) {
                userBean = new LoginUserBean();
            }
            if (i == 0) {
                userBean.setPassword(password);
            }
            userBean.setAccount(bean.getAccount());
            userBean.setId(bean.id);
            userBean.setPhone(bean.getPhone());
            userBeans.add(userBean);
        }
        SharedPreferencesUtils.getInstance().putString("user_pwd", JsonKit.toJson(userBeans));
    }

    /**
     * Linear search by account that returns the first match, or null when the list is null, empty
     * or has no match; account must not be null because equals is called on it.
     */
    private static LoginUserBean getLoginBean(String account, List<LoginUserBean> list) {
        if (list != null && list.size() > 0) {
            for (LoginUserBean bean : list) {
                if (account.equals(bean.getAccount())) {
                    return bean;
                }
            }
        }
        return null;
    }

    public static boolean hasMoreAccount() {
        List<ClientBean> users = GsonUtil.gson().fromJson(SharedPreferencesUtils.getInstance().getString("user_list"), new TypeToken<List<ClientBean>>() {
        }.getType());
        // True only when the stored list from the last login has at least two accounts; a null
        // parse result counts as false.
        return users != null && users.size() > 1;
    }

    public static List<ClientBean> getMoreAccount() {
        List<ClientBean> users = GsonUtil.gson().fromJson(SharedPreferencesUtils.getInstance().getString("user_list"), new TypeToken<List<ClientBean>>() {
        }.getType());
        // Removes only the first entry matching the account in the "JztUser" store, and the break
        // ends the loop right after removal so the for-each iterator is not advanced over the
        // changed list.
        for (ClientBean bean : users) {
            if (bean.getAccount().equals(SPUtils.getInstance("JztUser").getString("account"))) {
                users.remove(bean);
                break;
            }
        }
        return users;
    }

    public static String getPasswordByIndex(int index) {
        String password = "";
        List<LoginUserBean> userBeans = GsonUtil.gson().fromJson(SharedPreferencesUtils.getInstance().getString("user_pwd"), new TypeToken<List<LoginUserBean>>() {
        }.getType());
        // An index past the end of the list, or no stored list, gives the empty string.
        if (userBeans != null && index < userBeans.size()) {
            password = userBeans.get(index).getPassword();
        }
        return password;
    }

    public static String getPasswordByAccount(String account) {
        String password = "";
        List<LoginUserBean> userBeans = GsonUtil.gson().fromJson(SharedPreferencesUtils.getInstance().getString("user_pwd"), new TypeToken<List<LoginUserBean>>() {
        }.getType());
        if (userBeans == null) {
            return password;
        }
        // Returns the first match's password; an unknown account or no stored list gives the empty
        // string.
        for (LoginUserBean bean : userBeans) {
            if (bean.getAccount().equals(account)) {
                password = bean.getPassword();
                break;
            }
        }
        return password;
    }

    public static void clearPasswordByAccount(String account) {
        List<LoginUserBean> userBeans = GsonUtil.gson().fromJson(SharedPreferencesUtils.getInstance().getString("user_pwd"), new TypeToken<List<LoginUserBean>>() {
        }.getType());
        if (userBeans != null && userBeans.size() > 0) {
            // Blanks only the first matching entry's password and writes the list back; if no
            // entry matches, nothing is written.
            for (int i = 0; i < userBeans.size(); i++) {
                LoginUserBean bean = userBeans.get(i);
                if (bean.getAccount().equals(account)) {
                    bean.setPassword("");
                    SharedPreferencesUtils.getInstance().putString("user_pwd", JsonKit.toJson(userBeans));
                    break;
                }
            }
        }
    }

    public static void saveLoginInfo(List<ClientBean> user, String password, String account) {
        // The list must hold at least one user; its first element is the one treated as signed in.
        ClientBean clientBean = user.get(0);
        SharedPreferencesUtils.getInstance().putString("user_account", account);
        SharedPreferencesUtils.getInstance().putBoolean("isLogin", true);
        SharedPreferencesUtils.getInstance().putString("token", clientBean.getToken());
        SharedPreferencesUtils.getInstance().putString("client", JsonKit.toJson(clientBean));
        SharedPreferencesUtils.getInstance().putString("headimage", clientBean.getHeadImg());
        SharedPreferencesUtils.getInstance().putString("deptName", clientBean.getDeptName());
        SharedPreferencesUtils.getInstance().putString("deptId", clientBean.getDeptId());
        SharedPreferencesUtils.getInstance().putString("qrCode", clientBean.getQrCode());
        SharedPreferencesUtils.getInstance().putString("idCard", clientBean.getIdCard());
        SharedPreferencesUtils.getInstance().putString("name", clientBean.getName());
        SharedPreferencesUtils.getInstance().putString("phone", clientBean.getPhone());
        SharedPreferencesUtils.getInstance().putString("id", clientBean.id);
        SharedPreferencesUtils.getInstance().putString("age", clientBean.getAge());
        SharedPreferencesUtils.getInstance().putString("sex", clientBean.getSex());
        SharedPreferencesUtils.getInstance().putString("password", clientBean.getPassword());
        SharedPreferencesUtils.getInstance().putString("account", clientBean.getAccount());
        SharedPreferencesUtils.getInstance().putString("hospitalUid", clientBean.getHospitalUid());
        SharedPreferencesUtils.getInstance().putString("hospitalImToken", clientBean.getHospitalImToken());
        // The address alone goes to the "JztUser" store of utilcode's SPUtils, not to
        // SharedPreferencesUtils.
        SPUtils.getInstance("JztUser").put("address", clientBean.getAddress());

        //保存user_pwd
        saveUserPwd(user, password);
        //保存上次登录帐号列表
        SharedPreferencesUtils.getInstance().putString("user_list", JsonKit.toJson(user));
        // hidden is only rewritten when the bean carries a value, so an earlier stored flag stays
        // otherwise; it becomes true only for "1".
        if (!TextUtils.isEmpty(clientBean.getHidden())){
            SharedPreferencesUtils.getInstance().putBoolean("hidden", clientBean.getHidden().equals("1"));
        }
        // With no hospital IM token on the bean, WysHelper.getIMToken is called; with one,
        // VideoHelper logs in directly.
        if (StringUtils.isEmpty(clientBean.getHospitalImToken())) {
            WysHelper.getIMToken();
        } else {
            VideoHelper.getInstance().login();
        }
    }
}
