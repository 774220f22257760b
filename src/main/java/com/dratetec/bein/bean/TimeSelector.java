package com.dratetec.bein.bean;

/**
 * The income date range of the old My screens: the same observable range as the newer
 * com.dratetec.usecase.life.my.model.TimeSelector, under the name the old screens import.
 */
public class TimeSelector extends com.dratetec.usecase.life.my.model.TimeSelector {

	public TimeSelector(Long timeFrom, Long timeTo) {
		super(timeFrom, timeTo);
	}
}
