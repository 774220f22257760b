/*
 * On login, userLogined copies avatar, nick and bio from the static BeinLocalUserDataModel into a
 * UserInfo and passes it to each registered observer.
 */
package com.dratetec.usecase.life.common.user;

import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

import java.util.Observable;

public class UserLoginObservable extends Observable {

    public void userLogined() {
        this.setChanged();
        UserInfo userInfo=new UserInfo();
        userInfo.setAvatar(BeinLocalUserDataModel.getAvatar());
        userInfo.setNick(BeinLocalUserDataModel.getNick());
        userInfo.setBio(BeinLocalUserDataModel.getBio());
        this.notifyObservers(userInfo);
    }
}
