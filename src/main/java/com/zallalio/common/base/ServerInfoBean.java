package com.zallalio.common.base;

/**
 * Reply of the app update query.
 */
public class ServerInfoBean extends YLModel<Object> {
}
