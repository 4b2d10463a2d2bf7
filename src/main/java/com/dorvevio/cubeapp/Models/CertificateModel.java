/*
 * Holds one certificate's name, image address, description and link, plus an isChecked flag that
 * starts false. The image address is built by joining a path onto the server base address.
 */
package com.dorvevio.cubeapp.Models;

import com.dorvevio.cubeapp.config.Config;

/**
 * One certificate entry. A missing link arrives as the string "null".
 */
public class CertificateModel {
    private String name;
    /**
     * Starts as the server base address so that setImage can add a path to it.
     */
    private String image = Config.ServerUrl;
    private String description;
    private String link;
    private boolean isChecked = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Appends rather than replaces: starting from Config.ServerUrl, setImage("img/a.png") leaves
     * ServerUrl + "img/a.png". A second call appends onto that joined value, and a null argument
     * adds the text null.
     */
    public void setImage(String image) {
        this.image = this.image + image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
