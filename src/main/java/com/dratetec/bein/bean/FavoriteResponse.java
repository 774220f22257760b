package com.dratetec.bein.bean;

public class FavoriteResponse extends CommonBean {


}
