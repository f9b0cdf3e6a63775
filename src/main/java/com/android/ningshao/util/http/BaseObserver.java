/*
 * Adapts RxJava Observer callbacks to a smaller set of hooks for network calls. onSubscribe is
 * passed to onStart and each emitted item to onSuccess. onError first shows a short toast with a
 * Chinese message chosen by exception type, then calls onFailed. onFinish runs only on normal
 * completion, not after an error.
 */
package com.android.ningshao.util.http;

import com.android.ningshao.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * rxjava2 基类
 *
 */

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg;
        // Any HTTP error status gets the same "network unavailable" text as a failed connection.
        if (e instanceof HttpException) {
            errorMsg =  "当前网络不可用，请检查网络情况";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            errorMsg =  "解析错误";
        } else if (e instanceof ConnectException) {
            errorMsg =  "当前网络不可用，请检查网络情况";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg =  "请求超时";
        } else if (e instanceof SSLHandshakeException) {
            errorMsg =  "证书验证失败";
        } else{
            errorMsg =  "请求异常";
        }
        // The toast is shown before onFailed runs, so a subclass cannot stop it.
        ToastUtils.showShort(errorMsg);
        onFailed(e);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onStart(Disposable d);

    public abstract void onSuccess(T data);

    public abstract void onFailed(Throwable e);

    /**
     * Does nothing by default; override it for work that should run on successful completion only.
     */
    public void onFinish() {

    }
}
