package com.dratetec.bein.bean;

public class ContactsResponse extends CommonBean {


}
