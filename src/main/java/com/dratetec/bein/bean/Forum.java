package com.dratetec.bein.bean;

import java.io.Serializable;

public class Forum implements Serializable {


}
