/*
 * Tells registered observers about a login, passing a UserInfo filled from the avatar, nick and
 * bio statics on BeinApplication.
 */
package com.dratetec.bein.user;

import com.dratetec.bein.BeinApplication;

import java.util.Observable;

public class UserLoginObservable extends Observable {
	
	public void userLogined() {
	    // setChanged must come first; without it, notifyObservers skips every observer.
	    setChanged();
	    UserInfo userInfo = new UserInfo();
	    userInfo.setAvatar(BeinApplication.avatar);
	    userInfo.setNick(BeinApplication.nick);
	    userInfo.setBio(BeinApplication.bio);
	    notifyObservers(userInfo);
	}

}
