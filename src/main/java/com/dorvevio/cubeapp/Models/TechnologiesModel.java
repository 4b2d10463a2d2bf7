/*
 * Holds one technology's name, sub name and image address, with the image built from the server
 * base address.
 */
package com.dorvevio.cubeapp.Models;

import com.dorvevio.cubeapp.config.Config;

/**
 * One technology: name, sub name and image.
 */
public class TechnologiesModel {
    private String name;
    private String sub_name;
    /**
     * Starts as the server base address so that setImage can add a path to it.
     */
    private String image = Config.ServerUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Joins the argument onto what is already stored: one call gives ServerUrl plus the path, and
     * a later call appends again.
     */
    public void setImage(String image) {
        this.image = this.image + image;
    }
}
