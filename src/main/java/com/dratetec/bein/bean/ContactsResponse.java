package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old Contacts request, filled by fastjson from the keys of the same names.
 */
public class ContactsResponse extends CommonBean {

	private ArrayList<ContactsList> results;

	public ArrayList<ContactsList> getResults() {
		return results;
	}

	public void setResults(ArrayList<ContactsList> results) {
		this.results = results;
	}

	/** One row of the results: the same contact row (uid, nick, iconUrl) as the publish area's ContactsResponse. */
	public static class ContactsList extends com.dratetec.usecase.life.publish.model.ContactsResponse.ContactsList {
	}
}
