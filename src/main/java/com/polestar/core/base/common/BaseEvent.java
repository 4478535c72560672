package com.polestar.core.base.common;

/** An event the SDK posts: what happened ({@link #getWhat()}) and its data. */
public class BaseEvent<T> {

    private int what;
    private T data;

    /**
     * Leaves what at 0 and data null, to be set afterwards.
     */
    public BaseEvent() {
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
