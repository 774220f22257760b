package com.dratetec.bein.bean;

import java.io.Serializable;

public class Topic implements Serializable {


}
