/*
 * A plain Serializable holder of one dish's four text fields, so a whole dish can be put into an
 * Intent or Bundle when it moves between screens.
 */
package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;

/**
 * A recommended dish: name, main ingredients, feelings and photo.
 */
public class MenuBean implements Serializable {
    private String name;
    private String content;
    private String description;
    /**
     * The photo is kept as a string, not as image data.
     */
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
