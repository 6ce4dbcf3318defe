/*
 * Lets a screen ask the activity to switch screens without knowing the activity's class.
 */
package com.zalmelix.interf;

/**
 * Implemented by the host activity: shows the screen with the given index.
 */
public interface FragmentCallBack {
    void onSelectFragment(int index);
}
