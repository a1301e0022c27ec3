/*
 * Single-method hook that a network check calls to continue.
 */
package com.zenrevel.music.listener;

public interface CheckNetListener {

    void next();

}
