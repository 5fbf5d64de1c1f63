package com.zallalio.common.base;

import java.io.Serializable;

/**
 * Reply shape of the server: {"code":0,"success":true,"msg":"...","data":...}. The presenters
 * count a reply as good when isSuccess() or code is 0.
 */
public class BaseModel<T> implements Serializable {

    private int code;
    private boolean success;
    private String msg;
    private T data;
    private float total;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public float getTotal() {
        return total;
    }
}
