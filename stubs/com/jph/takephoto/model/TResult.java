// Stand-in for TakePhoto 4.x's TResult (com.jph.takephoto, not served): the result of one pick or capture.
package com.jph.takephoto.model;

public class TResult {

    private TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
