/*
 * Holds one portfolio entry as a mutable bean: a name, an image address, store links for three
 * mobile platforms, a description, and a type and link value each for mobile, website, web-based
 * system and digital marketing entries. The public constants are snake_case key names that sit
 * beside the fields, and no code in this class reads them. The image field starts as
 * Config.ServerUrl and its setter appends, so the image is the server address followed by whatever
 * was passed. A checked flag, false on creation, holds selection state apart from the data.
 */
package com.dorvevio.cubeapp.Models;

import com.dorvevio.cubeapp.config.Config;

public class AplicationModel {

    /**
     * Key strings whose values do not always follow the field names. Digital_Marketing_Type holds
     * "markting_type" and DigitalMarkting_Link holds "markting", so copy a value exactly rather
     * than deriving it from a field name.
     */
    public static final String Name ="name";
    public static final String Image="image";
    public static final String Apple_store_link="apple_store_link";
    public static final String Windows_store_link="windows_store_link";
    public static final String Google_play_link="google_play_link";
    public static final String Description="description";
    public static final String Mobile_Type="mobile_type";
    public static final String Website_Type="website_type";
    public static final String WebBased_type="web_based_system_type";
    public static final String Digital_Marketing_Type="markting_type";
    public static final String DigitalMarkting_Link="markting";
    public static final String WebBased_Link="web_based_system_link";
    public static final String WebSite_Link="website_link";
    private String name ;
    /**
     * The prefix is taken when the object is built, so a later change to Config.ServerUrl does not
     * reach instances that already exist.
     */
    private String image=Config.ServerUrl;
    private String apple_store_link;
    private String windows_store_link;
    private String google_play_link;
    private String description;
    private String mobile_type;
    private String website_type;
    private String webBased_type;
    private String digitalMarketing_type;
    private String digitalMarketing_links;
    private String webBased_links;
    private String website_links;



    /**
     * Starts false and changes only through setChecked, because none of the data setters touch it.
     */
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
    public void setImage(String image) {
        // Appends rather than replaces. With ServerUrl S, setImage("/a.png") yields S/a.png, a
        // second call with "/b.png" gives S/a.png/b.png, and null gives S followed by the text
        // null. Call it once per object with only the path part.
        this.image=this.image+image;
    }


    public String getApple_store_link() {
        return apple_store_link;
    }

    public void setApple_store_link(String apple_store_link) {
        this.apple_store_link = apple_store_link;
    }

    public String getWindows_store_link() {
        return windows_store_link;
    }

    public void setWindows_store_link(String windows_store_link) {
        this.windows_store_link = windows_store_link;
    }

    public String getGoogle_play_link() {
        return google_play_link;
    }

    public void setGoogle_play_link(String google_play_link) {
        this.google_play_link = google_play_link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMobile_type() {
        return mobile_type;
    }

    public void setMobile_type(String mobile_type) {
        this.mobile_type = mobile_type;
    }

    public String getWebsite_type() {
        return website_type;
    }

    public void setWebsite_type(String website_type) {
        this.website_type = website_type;
    }

    public String getWebBased_type() {
        return webBased_type;
    }

    public void setWebBased_type(String webBased_type) {
        this.webBased_type = webBased_type;
    }

    public String getDigitalMarketing_type() {
        return digitalMarketing_type;
    }

    public void setDigitalMarketing_type(String digitalMarketing_type) {
        this.digitalMarketing_type = digitalMarketing_type;
    }

    public String getDigitalMarketing_links() {
        return digitalMarketing_links;
    }

    public void setDigitalMarketing_links(String digitalMarketing_links) {
        this.digitalMarketing_links = digitalMarketing_links;
    }

    public String getWebBased_links() {
        return webBased_links;
    }

    public void setWebBased_links(String webBased_links) {
        this.webBased_links = webBased_links;
    }

    public String getWebsite_links() {
        return website_links;
    }

    public void setWebsite_links(String website_links) {
        this.website_links = website_links;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
