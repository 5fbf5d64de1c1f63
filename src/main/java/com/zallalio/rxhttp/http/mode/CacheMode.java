/*
 * Cache choices for a request; only a network-only mode exists.
 */
package com.zallalio.rxhttp.http.mode;

public enum CacheMode {
    /** 只请求网络 */
    ONLY_REMOTE
}
