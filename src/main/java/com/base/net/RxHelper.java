/*
 * Supplies the thread switch that network observables are composed with, so the request runs on
 * the io scheduler and callbacks arrive on the main thread.
 */
package com.base.net;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHelper {

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, where the
     * observers touch views. The context is the caller's; the switch does not need it.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        // subscribeOn moves the upstream subscription, and so the request, to io; observeOn moves
        // the later emissions to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
