/*
 * HttpClients reads T from an implementing class's declared IResponse<T> to choose how the data is
 * converted.
 */
package com.obraren.tool.network.response;

/**
 * Callback of a request made through {@link com.obraren.tool.network.HttpClients}: onSuccess with
 * the response's data parsed into {@code T}, or onFailure with an error code and message. Both
 * run on the main thread.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
