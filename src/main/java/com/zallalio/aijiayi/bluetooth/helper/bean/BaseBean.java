/*
 * Empty Serializable base, so subclasses such as UserBean inherit Serializable.
 */
package com.zallalio.aijiayi.bluetooth.helper.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
