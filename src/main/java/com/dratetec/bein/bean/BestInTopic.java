package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of the old lists, as the screens and adapters read it.
 */
public class BestInTopic implements Serializable {

	private Forum forum;
	private ArrayList<Topic> topics;

	public Forum getForum() {
		return forum;
	}

	public void setForum(Forum forum) {
		this.forum = forum;
	}

	public ArrayList<Topic> getTopics() {
		return topics;
	}

	public void setTopics(ArrayList<Topic> topics) {
		this.topics = topics;
	}
}
