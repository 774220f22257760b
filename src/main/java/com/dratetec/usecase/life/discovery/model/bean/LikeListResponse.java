/*
 * Response holder that adds a list of LikeList results to CommonBean; results stays null until it
 * is set.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.ArrayList;

public class LikeListResponse extends CommonBean {
    private ArrayList<LikeList> results;

    public ArrayList<LikeList> getResults() {
        return results;
    }

    public void setResults(ArrayList<LikeList> results) {
        this.results = results;
    }
}
