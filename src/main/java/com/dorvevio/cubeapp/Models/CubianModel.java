/*
 * Holds one team member's name, title and photo address; the address is the server base with a
 * path joined on.
 */
package com.dorvevio.cubeapp.Models;

import com.dorvevio.cubeapp.config.Config;

/**
 * One team member: name, job title and photo.
 */
public class CubianModel {
    private String name;
    private String title;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Each call appends to the current value, so two calls stack both paths after the base, and
     * null adds the text null.
     */
    public void setImage(String image) {
        this.image = this.image + image;
    }
}
