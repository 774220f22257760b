package com.dratetec.bein.bean;

public class PaymentAccountResponse extends CommonBean {


}
