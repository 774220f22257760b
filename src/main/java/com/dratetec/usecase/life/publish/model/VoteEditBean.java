/*
 * A plain Serializable pair holding one option's text and its image address, so options can pass
 * between screens inside an Intent or Bundle.
 */
package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;

/**
 * One vote option: its text and image.
 */
public class VoteEditBean implements Serializable {
    private String content;
    private String imageUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
