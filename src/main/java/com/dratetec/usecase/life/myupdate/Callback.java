/*
 * A single hook with no arguments and no result, for callers to implement.
 */
package com.dratetec.usecase.life.myupdate;

public interface Callback {
    public void callback();
}
