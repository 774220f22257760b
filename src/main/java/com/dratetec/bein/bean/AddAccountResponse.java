package com.dratetec.bein.bean;

/**
 * Answer of the old AddBankCard, Sbb_BankCardSetting requests, filled by fastjson from the keys of the same names.
 */
public class AddAccountResponse extends CommonBean {


}
