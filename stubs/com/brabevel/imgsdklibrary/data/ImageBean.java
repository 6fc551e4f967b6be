// Stand-in for the maker's picture library bean: one picked or shot picture as a real file path.
package com.brabevel.imgsdklibrary.data;

public class ImageBean {

    private String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
