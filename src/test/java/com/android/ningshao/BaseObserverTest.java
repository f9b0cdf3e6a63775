/*
 * Checks that BaseObserver.onError turns each kind of failure into its toast message and then
 * hands that same throwable, unchanged, to onFailed. Each case gets a new observer whose onStart
 * and onSuccess do nothing.
 */
package com.android.ningshao;

import com.android.ningshao.util.http.BaseObserver;
import com.google.gson.JsonParseException;

import io.reactivex.disposables.Disposable;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Every request's failure is toasted by kind before the presenter hears of it.
 */
public class BaseObserverTest extends ShopTestCase {

    @Test
    public void eachKindOfFailureHasItsMessage() {
        // Each row holds a throwable and the toast text expected for it. An HTTP 500 and a refused
        // connection share one message, and any type not listed, such as IllegalStateException,
        // falls to the last one.
        Object[][] failures = {
                {new HttpException(Response.error(500, ResponseBody.create(null, ""))), "当前网络不可用，请检查网络情况"},
                {new ConnectException(), "当前网络不可用，请检查网络情况"},
                {new JsonParseException("bad"), "解析错误"},
                {new SocketTimeoutException(), "请求超时"},
                {new SSLHandshakeException("bad"), "证书验证失败"},
                {new IllegalStateException(), "请求异常"},
        };
        for (Object[] failure : failures) {
            // A one-element array lets the anonymous observer record the throwable, since a
            // captured local must stay effectively final.
            final Throwable[] failed = new Throwable[1];
            new BaseObserver<Object>() {
                public void onStart(Disposable d) {
                }

                public void onSuccess(Object data) {
                }

                public void onFailed(Throwable e) {
                    failed[0] = e;
                }
            }.onError((Throwable) failure[0]);
            // toast() idles the main looper first, so the toast shown during onError is already
            // the latest.
            assertEquals(failure[1], toast());
            // assertSame, not assertEquals: onFailed must get the very instance passed to onError.
            assertSame(failure[0], failed[0]);
        }
    }
}
