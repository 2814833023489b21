/*
 * Holds a name, an image name and a web link, set only in the constructor and read through
 * getters.
 */
package com.player.free.gomusic.model;

public class BasicModel  {
    private String name, nameImage, linkWeb;

    public String getLinkWeb() {
        return linkWeb;
    }

    public BasicModel(String name, String nameImage, String linkWeb) {
        this.name = name;
        this.nameImage = nameImage;
        this.linkWeb = linkWeb;
    }

    public String getName() {
        return name;
    }

    public String getNameImage() {
        return nameImage;
    }

}
