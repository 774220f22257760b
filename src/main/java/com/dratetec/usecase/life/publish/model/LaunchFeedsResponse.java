package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;
import java.util.List;

/**
 * The photos of a note being written (the uploaded image URLs).
 */
public class LaunchFeedsResponse implements Serializable {
    private List<String> userPhotos;

    public List<String> getUserPhotos() {
        return userPhotos;
    }

    public void setUserPhotos(List<String> userPhotos) {
        this.userPhotos = userPhotos;
    }
}
