/*
 * An RxJava observer that ties one request's lifetime to a loading dialog. onSubscribe keeps the
 * Disposable and shows the dialog. onNext passes the body to onSuccess. onComplete or onError
 * hides the dialog, and onError first works out an error code for onFailure. cancelRequest
 * disposes the stream and hides the dialog, so it can be called at any point.
 */
package com.base.net;

import android.app.Activity;
import android.content.Context;

import com.base.dialog.LoadingDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for one request: shows a loading dialog while it runs, hands the body to onSuccess
 * and any failure, with an error code, to onFailure.
 */
public abstract class RequestObserver<T> implements Observer<T> {
    /** Error code when no HTTP response arrived (no network, timeout, bad JSON). */
    public static final int ERROR_NO_RESPONSE = -1;

    /**
     * Null when no dialog was asked for or the context is not a live activity; every use checks
     * for null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so cancelRequest can stop the stream; it stays null until onSubscribe runs.
     */
    private Disposable disposable;

    public RequestObserver(Context context, boolean showDialog) {
        // A dialog needs an activity window; other contexts run the request without one.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, int errorCode);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog stays up here; it is hidden only when onComplete or onError follows.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        // An HTTP error keeps its status, so listeners can send a 403 back to login.
        int errorCode = e instanceof HttpException ? ((HttpException) e).code() : ERROR_NO_RESPONSE;
        onFailure(e, errorCode);
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * After dispose, neither onComplete nor onError is delivered, so the dialog has to be hidden
     * here.
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        hideDialog();
    }
}
