/*
 * Declares paired callbacks that a fragment implements for being paused and resumed.
 */
package com.ixbebex.arya3.screens.accounts;

public interface FragmentLifeCycle {
    void onPauseFragment();
    void onResumeFragment();
}
