/*
 * Adds no methods to java.util.Observer; implementers still supply update(Observable, Object).
 */
package com.dratetec.usecase.life.common.user;

import java.util.Observer;

public interface UserLoginObserver extends Observer {
}
