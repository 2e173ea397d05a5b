/*
 * Stand-in for the imuxuan FloatingView library, which no registry serves: what the app hears
 * from its floating view.
 */
package com.imuxuan.floatingview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
