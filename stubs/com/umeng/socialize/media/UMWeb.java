// Stand-in for Umeng share's UMWeb (not served): a web page to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title, description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The title and the address, as the share's log line shows them. */
    @Override
    public String toString() {
        return title + " " + url;
    }
}
