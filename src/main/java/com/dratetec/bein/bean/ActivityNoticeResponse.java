/*
 * Wraps a list of notices on top of CommonBean, each notice holding an id and a description
 * string.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class ActivityNoticeResponse extends CommonBean{
	private ArrayList<ActivityNotice> results;
	
	public ArrayList<ActivityNotice> getResults() {
		return results;
	}

	public void setResults(ArrayList<ActivityNotice> results) {
		this.results = results;
	}

	/**
	 * Non-static inner class, so every instance is tied to an enclosing response object.
	 */
	public class ActivityNotice
	{

	  private String nid;
	  
	  private String noticeDesc;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getNoticeDesc() {
		return noticeDesc;
	}

	public void setNoticeDesc(String noticeDesc) {
		this.noticeDesc = noticeDesc;
	}
	}
}
