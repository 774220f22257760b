package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

/**
 * Answer of the forgotten-login-password request.
 */
public class ForgotPasswordResponse extends CommonBean {
}
