/*
 * Callback asking the implementer to switch to the fragment named by a string.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 切换到另一个fragment的监听
 */
public interface ChangeFragmentListener {
    void changeFragment(String fragment);
}
