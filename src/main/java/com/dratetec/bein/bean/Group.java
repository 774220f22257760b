package com.dratetec.bein.bean;

import java.io.Serializable;

public class Group implements Serializable {


}
