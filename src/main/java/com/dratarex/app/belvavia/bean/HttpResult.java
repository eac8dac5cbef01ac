/*
 * Generic envelope for a server reply: a typed payload, a success flag, a message, plus an IsLast
 * flag and a Count that default to false and 0.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

/**
 * 公共服务器数据
 */

public class HttpResult<T> implements Serializable {
    private T data;
    private boolean succeed;
    private String msg;
    /**
     * The field is IsLast but the accessors are isLast and setLast, so code that maps by field
     * name sees IsLast while code that maps by bean property sees last.
     */
    private boolean IsLast;
    private int Count;

    public int getCount() {
        return Count;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isLast() {
        return IsLast;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLast(boolean last) {
        IsLast = last;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * Data is concatenated through its own toString, so a null payload prints as null.
     */
    @Override
    public String toString() {
        return "HttpResult{" +
                "data=" + data +
                ", succeed=" + succeed +
                ", msg='" + msg + '\'' +
                ", IsLast=" + IsLast +
                ", Count=" + Count +
                '}';
    }
}
