/*
 * Holds a response that extends CommonBean with a results list of DeleteFromCart entries.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class DeleteFromCartResponse extends CommonBean {

    private List<DeleteFromCart> results;

    public List<DeleteFromCart> getResults() {
        return results;
    }

    public void setResults(List<DeleteFromCart> results) {
        this.results = results;
    }

    /**
     * Has no fields, so each entry carries nothing beyond its place in the list.
     */
    public static class DeleteFromCart {
    }
}
