/*
 * Adds no methods to java.util.Observer; it only gives a named type to classes that take the
 * UserInfo sent by UserLoginObservable.
 */
package com.dratetec.bein.user;

import java.util.Observer;

public interface UserLoginObserver extends Observer {
	
}
