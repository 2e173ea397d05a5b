/*
 * Stand-in for the dk floating-view library, which no registry serves: builds the app-wide
 * floating view and, through the application's activity callbacks, shows it on every resumed
 * screen whose class is not filtered out.
 */
package com.dk.floatingview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FloatWindow {
    private static DkFloatingView floatingView;
    private static Set<Class<?>> filter = new HashSet<>();
    private static Application registeredOn;

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public static DkFloatingView get() {
        return floatingView;
    }

    public static class Builder {
        private final Application application;
        private int layoutId;
        private FrameLayout.LayoutParams layoutParams;
        private Class<?>[] filterClasses = new Class<?>[0];

        private Builder(Application application) {
            this.application = application;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setLayoutParam(FrameLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * Screens that never show the view.
         */
        public Builder setFilter(Class<?>... classes) {
            filterClasses = classes;
            return this;
        }

        public void build() {
            if (floatingView != null) {
                floatingView.detach();
            }
            floatingView = new DkFloatingView(application, layoutId, layoutParams);
            filter = new HashSet<>(Arrays.asList(filterClasses));
            // Registered once per application: a later build only swaps the view and filter.
            if (registeredOn != application) {
                registeredOn = application;
                application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
            }
        }
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            if (floatingView != null && !filter.contains(activity.getClass())) {
                floatingView.attach(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The view leaves with its screen, so it is never left on one in the background.
            if (floatingView != null) {
                floatingView.detach();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
