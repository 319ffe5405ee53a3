package com.DravaVex.Wallpaper.wallpapersapp;

/**
 * One tile of the grid: the URL of the image it shows.
 */
public class Custom_Items {

    private String imageUrl;

    public Custom_Items(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
