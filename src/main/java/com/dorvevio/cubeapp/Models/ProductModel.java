/*
 * Holds one product entry as a mutable bean with a name, an image address, a description and links
 * for Apple, Google Play, the Windows store, a web-based system, a website and a desktop. Each
 * stored field has a key-name constant beside it that nothing here reads. The image starts as
 * Config.ServerUrl and setImage appends to it, and a checked flag, false on creation, holds
 * selection state.
 */
package com.dorvevio.cubeapp.Models;

import com.dorvevio.cubeapp.config.Config;

public class ProductModel {
    public static final String Name ="name";
    public static final String Image="image";
    public static final String Apple_store_link="apple_store_link";
    public static final String Google_play_link="google_play_link";
    public static final String Description="description";
    public static final String WebBasedSystem_Link="web_based_system";
    public static final String Website_Link="website";
    public static final String Windows_store_link="windows_store_link";
    public static final String Desktop_Link="desktop";
    private String name ;
    private String image=Config.ServerUrl;
    private String apple_store_link;
    private String google_play_link;
    private String description;
    private String webBased_link;
    private String website_link;
    private String windows_store_link;
    private String desktop_link;
    private boolean isChecked = false;

    /**
     * These accessor names drop the _link suffix. Like getWebBasedSystem below, getWebsite and
     * setWebsite read and write website_link, the field that sits beside the Website_Link key
     * "website".
     */
    public String getWebsite() {
        return website_link;
    }

    public void setWebsite(String website) {
        this.website_link = website;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getApple_store_link() {
        return apple_store_link;
    }

    public void setApple_store_link(String apple_store_link) {
        this.apple_store_link = apple_store_link;
    }

    public String getGoogle_play_link() {
        return google_play_link;
    }

    public void setGoogle_play_link(String google_play_link) {
        this.google_play_link = google_play_link;
    }
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        // Concatenates onto the current value, so each call makes the address longer. With prefix
        // S and "/p.png" the result is S/p.png, and repeated calls stack their paths.
        this.image = this.image + image;
    }



    public String getWebBasedSystem() {
        return webBased_link;
    }

    public void setWebBasedSystem(String webBased_link) {
        this.webBased_link = webBased_link;
    }

    public String getWindows_store_link() {
        return windows_store_link;
    }

    public void setWindows_store_link(String windows_store_link) {
        this.windows_store_link = windows_store_link;
    }

    public String getDesktop_link() {
        return desktop_link;
    }

    public void setDesktop_link(String desktop_link) {
        this.desktop_link = desktop_link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
