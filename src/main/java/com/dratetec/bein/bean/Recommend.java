package com.dratetec.bein.bean;

import java.io.Serializable;

public class Recommend implements Serializable {


}
