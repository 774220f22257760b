package com.dratetec.bein.bean;

public class CitySubCategoryResponse extends CommonBean {


}
