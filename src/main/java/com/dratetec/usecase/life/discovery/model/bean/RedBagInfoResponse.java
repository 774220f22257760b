/*
 * Adds no fields or methods, so it holds exactly what CommonBean holds.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class RedBagInfoResponse extends CommonBean {
}
