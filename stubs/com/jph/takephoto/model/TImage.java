// Stand-in for TakePhoto 4.x's TImage (com.jph.takephoto, not served): one picked picture.
package com.jph.takephoto.model;

public class TImage {

    private String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
