/*
 * Lazily builds one process-wide Retrofit ApiService over a shared OkHttpClient. getInstance
 * creates the manager on first use, and its constructor builds the client first and then Retrofit
 * on top of it; getApiUrl is the static shortcut to that service. The client stacks header,
 * logging and DynamicHeaderInterceptor interceptors, one-minute timeouts, a small connection pool
 * and ApiDns for IPv4-first resolution. shutdown releases the client's threads and idle
 * connections but leaves the singleton in place.
 */
package com.telretec.javaelevatormaintenance.net;

import com.base.gson.GsonUtil;
import com.base.net.BasicParamsInterceptor;
import com.telretec.javaelevatormaintenance.AppConst;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    /**
     * Pool sizing allows at most 5 idle connections, each dropped after 1 minute unused; the same
     * one-minute value is used for the connect, read and write timeouts.
     */
    private static final int MAX_IDLE_CONNECTIONS = 5;
    private static final long KEEP_ALIVE_DURATION_MINUTES = 1L;
    private static final int DEFAULT_TIME_MINUTES = 1;

    // 避免多子个线程同时创建实例导致内存被占用 通过volatile确保了变量的可见性和防止指令重排，
    // 保证每次都从主内存中读取最新值，避免出现不同线程看到不同值的情况。
    private volatile static ApiManager instance = null;

    // 创建单例实例(线程安全)
    public static ApiManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取服务api
     */
    public static ApiService getApiUrl() {
        return ApiManager.getInstance().getApiService();
    }

    /**
     * Both are built once in the constructor and shared by every caller of getInstance.
     */
    private final OkHttpClient okHttpClient;
    private final ApiService apiService;


    private ApiManager() {
        okHttpClient = createOkHttpClient();
        // The client must exist before Retrofit, which is bound to it.
        Retrofit retrofit = createRetrofit(okHttpClient);
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient) {
        // The RxJava3 adapter lets ApiService methods return RxJava types, and bodies are
        // converted with the Gson from GsonUtil, relative to AppConst.API_URL.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(AppConst.API_URL)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.buildGson()))
                .build();
    }

    private OkHttpClient createOkHttpClient() {
        ConnectionPool pool = new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION_MINUTES, TimeUnit.MINUTES);

        BasicParamsInterceptor basicHeaderInterceptor = new BasicParamsInterceptor.Builder()
                .addHeaderParam("Connection", "keep-alive")
                .addHeaderParam("Content-Type", "application/json")
                .build();

        // Configured with loggable(false) and Level.NONE, so the interceptor stays in the chain
        // but is set not to log.
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.NONE)
                .log(4)
                .request("Request")
                .response("Response")
                .build();

        // Application interceptors run in the order added, so DynamicHeaderInterceptor runs last
        // of the three. retryOnConnectionFailure lets OkHttp retry on another route, for example
        // an IPv6 address after the IPv4 ones from ApiDns.
        return new OkHttpClient.Builder()
                .connectionPool(pool)
                .addInterceptor(basicHeaderInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new DynamicHeaderInterceptor())
                .readTimeout(DEFAULT_TIME_MINUTES, TimeUnit.MINUTES)
                .connectTimeout(DEFAULT_TIME_MINUTES, TimeUnit.MINUTES)
                .writeTimeout(DEFAULT_TIME_MINUTES, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .dns(new ApiDns())
                .build();
    }

    /**
     * Stops the dispatcher's executor and evicts pooled connections; instance is not cleared, so
     * later getInstance calls return this same manager with its stopped client.
     */
    public void shutdown() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().executorService().shutdown();
            okHttpClient.connectionPool().evictAll();
        }
    }
}
