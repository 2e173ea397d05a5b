/*
 * Subscribes Retrofit observables from ApiService and routes their results to a RequestListener,
 * tagging each callback with the caller's request code. Each public method first moves itself onto
 * the main thread. That keeps the shared observer list, which tracks in-flight requests, touched
 * only from that thread. startRequest passes the parsed CommonResp through, while downloadContent
 * wraps a raw body in a CommonResp so that listeners see one shape. cancelRequest cancels every
 * observer still tracked.
 */
package com.telretec.javaelevatormaintenance.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.net.CommonResp;
import com.base.net.RequestListener;
import com.base.net.RequestObserver;
import com.base.net.RxHelper;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class HttpRequestUtil<T> {
    /**
     * One shared instance serves every T, so the type parameter is not checked across callers.
     */
    private static HttpRequestUtil instance;
    /**
     * Holds only in-flight observers: each is added on subscribe and removed in its success or
     * failure callback.
     */
    private static List<RequestObserver> requestObservers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpRequestUtil() {
    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static HttpRequestUtil get() {
        if (instance == null) {
            synchronized (HttpRequestUtil.class) {
                if (instance == null) {
                    instance = new HttpRequestUtil();
                }
            }
        }
        return instance;
    }

    public void startRequest(final Context context, final Observable<CommonResp<T>> observable, final int what, final RequestListener listener, final boolean isShowDialog) {
        // Off the main thread, the same call is re-posted to the main handler and this invocation
        // returns at once, so the request starts later and asynchronously.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> startRequest(context, observable, what, listener, isShowDialog));
            return;
        }
        // The request code `what` is passed back unchanged, so one listener can tell several
        // concurrent requests apart.
        RequestObserver<CommonResp<T>> o = new RequestObserver<CommonResp<T>>(context, isShowDialog) {
            @Override
            public void onSuccess(CommonResp<T> data) {
                hideDialog();
                if (listener != null) {
                    listener.onSuccess(what, data);
                }
                requestObservers.remove(this);
            }

            @Override
            public void onFailure(Throwable e, int errorCode) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed(what, errorCode);
                }
                requestObservers.remove(this);
            }
        };
        requestObservers.add(o);
        LogUtil.e("Data","================observableIO2Main========subscribe=============");
        // RxHelper.observableIO2Main is composed in before subscribing, so the callbacks above run
        // on the main thread.
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(o);
    }

    public void downloadContent(final Context context, final Observable<ResponseBody> observable, final int what, final RequestListener listener, final boolean isShowDialog) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> downloadContent(context, observable, what, listener, isShowDialog));
            return;
        }
        RequestObserver<ResponseBody> o = new RequestObserver<ResponseBody>(context, isShowDialog) {
            @Override
            public void onSuccess(ResponseBody data) {
                hideDialog();
                if (listener != null) {
                    // The body is not read here; it is wrapped with code 200 so the listener
                    // handles it like any other successful CommonResp.
                    CommonResp commonResp = new CommonResp();
                    commonResp.setCode(200);
                    commonResp.setData(data);
                    listener.onSuccess(what, commonResp);
                }
                requestObservers.remove(this);
            }

            @Override
            public void onFailure(Throwable e, int errorCode) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed(what, errorCode);
                }
                requestObservers.remove(this);
            }
        };
        requestObservers.add(o);
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(o);
    }

    public void cancelRequest() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::cancelRequest);
            return;
        }
        // Every tracked observer is cancelled, and then the list is emptied so that none of them
        // is cancelled again.
        for (RequestObserver requestObserver : requestObservers) {
            if (requestObserver != null) {
                requestObserver.cancelRequest();
            }
        }
        requestObservers.clear();
    }
}
