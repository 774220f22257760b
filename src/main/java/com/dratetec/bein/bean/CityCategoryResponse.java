package com.dratetec.bein.bean;

public class CityCategoryResponse extends CommonBean {


}
