/*
 * A callback for a request's outcome: either one typed result or a failure message.
 */
package com.polestar.core.base.net;

public interface ICommonRequestListener<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
