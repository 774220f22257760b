/*
 * Response holder that adds a list of Topic results on top of CommonBean; the list is null until
 * setResults is called.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.ArrayList;

public class TopTopicResponse extends CommonBean {

    private ArrayList<Topic> results;

    public ArrayList<Topic> getResults() {
        return results;
    }

    public void setResults(ArrayList<Topic> results) {
        this.results = results;
    }
}
