package com.dratetec.usecase.life.my.model;

/**
 * Answer whose data is a single text value; the same as the common one, under this package.
 */
public class ResultResponse extends com.dratetec.usecase.life.common.bean.ResultResponse {
}
