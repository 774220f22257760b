package com.dratetec.bein.bean;

/**
 * Answer of the old PrivacySetting request, filled by fastjson from the keys of the same names.
 */
public class PrivacySettingResponse extends CommonBean {


}
