package com.dratetec.bein.bean;

public class CategoryListResponse extends CommonBean {


}
