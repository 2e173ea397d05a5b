/*
 * Holds one parsed server envelope, with a status code, message, typed payload, a total count and
 * rwd_id. Fields missing from the JSON keep their defaults, 0 or null.
 */
package com.base.net;

/**
 * The server's JSON envelope. Gson fills the fields by name; data is typed by the
 * ApiService method's declared CommonResp&lt;T&gt;.
 */
public class CommonResp<T> {
    private int code;
    private String message;
    private T data;
    private int total;
    private String rwd_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public String getRwd_id() {
        return rwd_id;
    }
}
