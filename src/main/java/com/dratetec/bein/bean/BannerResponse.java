package com.dratetec.bein.bean;

public class BannerResponse extends CommonBean {


}
