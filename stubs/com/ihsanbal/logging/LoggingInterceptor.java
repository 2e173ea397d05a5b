/*
 * Stand-in for the ihsanbal LoggingInterceptor library, which no registry serves: hands each call
 * on to OkHttp's HttpLoggingInterceptor (com.squareup.okhttp3:logging-interceptor) and writes its
 * lines to the Android log with the builder's priority and request/response tags.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Builder builder) {
        delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            // OkHttp starts request lines with "-->" and response lines with "<--"; the lines in
            // between belong to the last one seen.
            private String tag = builder.requestTag;

            @Override
            public void log(String message) {
                if (message.startsWith("-->")) {
                    tag = builder.requestTag;
                } else if (message.startsWith("<--")) {
                    tag = builder.responseTag;
                }
                Log.println(builder.logPriority, tag, message);
            }
        });
        delegate.setLevel(builder.loggable
                ? HttpLoggingInterceptor.Level.valueOf(builder.level.name())
                : HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.NONE;
        private int logPriority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * Android log priority of the lines, e.g. Log.INFO (4).
         */
        public Builder log(int priority) {
            this.logPriority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
