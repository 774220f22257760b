package com.dratetec.bein.bean;

/**
 * Answer of the old UpdateUserProfile, UserRegister requests, filled by fastjson from the keys of the same names.
 */
public class RegisterResponse extends CommonBean {


}
