package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class BestInGroup implements Serializable {

	private GroupCate groupCate;
	private ArrayList<Group> groups;

	public GroupCate getGroupCate() {
		return groupCate;
	}

	public void setGroupCate(GroupCate groupCate) {
		this.groupCate = groupCate;
	}

	public ArrayList<Group> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<Group> groups) {
		this.groups = groups;
	}
}
