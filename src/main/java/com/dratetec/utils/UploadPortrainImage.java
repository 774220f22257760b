package com.dratetec.utils;

import java.util.Observable;

/**
 * Tells the screens that observe it the address of a picture once its upload is done
 * (FileUploadManager reports through it; observers get the address as a String).
 */
public class UploadPortrainImage extends Observable {

    public void uploaded(String url) {
        setChanged();
        notifyObservers(url);
    }
}
