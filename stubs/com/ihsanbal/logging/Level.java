/*
 * Stand-in for the ihsanbal LoggingInterceptor library, which no registry serves: how much of each
 * call is logged. Each name matches a level of OkHttp's HttpLoggingInterceptor, which does the work.
 */
package com.ihsanbal.logging;

/**
 * Only NONE exists in this stub, while the library's Level also has BASIC, HEADERS and BODY.
 */
public enum Level {
    NONE
}
