/*
 * Plain progress record, not a CommonBean subclass: two long counters and a done flag, each set on
 * its own. done is never derived from bytesRead, and contentLength starts at 0, so a caller that
 * divides by it must guard against zero.
 */
package com.dratetec.usecase.life.guide.model.bean;

public class ProgressBean {

    private long bytesRead;
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
