/*
 * A request fixed to the GET method; HttpRequest does the rest.
 */
package com.zallalio.rxhttp.http.request;

/**
 * GET 请求，参数放在地址上
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super("GET", url);
    }
}
