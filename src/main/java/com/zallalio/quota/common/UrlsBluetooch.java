/*
 * Holds a mock API base address and a relative contacts-list path.
 */
package com.zallalio.quota.common;

public final class UrlsBluetooch {

    public static final String TEST_URL = "http://www.wanandroid.com/tools/mockapi/";

    public static final String CONTACTS_LIST =  "3930/contactslist" ;

}
