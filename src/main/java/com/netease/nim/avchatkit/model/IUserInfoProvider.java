package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Supplies the kit with the profile and the shown name of an account.
 */
public interface IUserInfoProvider {

    UserInfo getUserInfo(String account);

    String getUserDisplayName(String account);
}
