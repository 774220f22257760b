package com.dratetec.usecase.life.my.model;

/**
 * The same answer as the bein endpoints give (result "1" on success), under this package.
 */
public class AddAccountResponse extends com.dratetec.bein.bean.AddAccountResponse {
}
