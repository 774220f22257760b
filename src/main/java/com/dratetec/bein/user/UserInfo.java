package com.dratetec.bein.user;

/**
 * What UserLoginObservable hands its observers when the user has logged in: the same bean as
 * com.dratetec.usecase.life.common.user.UserInfo (avatar, nick, bio and the rest of the profile).
 */
public class UserInfo extends com.dratetec.usecase.life.common.user.UserInfo {
}
