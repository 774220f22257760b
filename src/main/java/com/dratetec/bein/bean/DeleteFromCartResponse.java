package com.dratetec.bein.bean;

public class DeleteFromCartResponse extends CommonBean {


}
