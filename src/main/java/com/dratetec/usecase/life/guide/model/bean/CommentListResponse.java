/*
 * Response bean that adds a list of CommentList results to CommonBean. results is null unless it
 * is set.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.ArrayList;

public class CommentListResponse extends CommonBean {
    private ArrayList<CommentList> results;

    public ArrayList<CommentList> getResults() {
        return results;
    }

    public void setResults(ArrayList<CommentList> results) {
        this.results = results;
    }


}
