/*
 * Holds one testimonial for display: the author's image address, name, job title and text, with a
 * key-name constant beside each field. The image field starts at Config.ServerUrl and its setter
 * appends the given path. So getTestimonialImage returns a full address only after exactly one
 * setTestimonialImage call, and before any call it is the bare server address.
 */
package com.dorvevio.cubeapp.Models;

import com.dorvevio.cubeapp.config.Config;

public class TestimonialModel {

    public static final String TestimonialImage = "image";
    public static final String TestimonialName = "name";
    public static final String TestimonialJobTitle = "title";
    public static final String TestimonialInfo = "text";
    private String testimonialImage = Config.ServerUrl;
    private String testimonialName ;
    private String testimonialJobTitle;
    private String testimonialInfo;

    public String getTestimonialImage() {
        return testimonialImage;
    }

    public void setTestimonialImage(String testimonialImage) {
        this.testimonialImage =this.testimonialImage + testimonialImage;
    }

    public String getTestimonialName() {
        return testimonialName;
    }

    public void setTestimonialName(String testimonialName) {
        this.testimonialName = testimonialName;
    }

    public String getTestimonialJobTitle() {
        return testimonialJobTitle;
    }

    public void setTestimonialJobTitle(String testimonialJobTitle) {
        this.testimonialJobTitle = testimonialJobTitle;
    }

    public String getTestimonialInfo() {
        return testimonialInfo;
    }

    public void setTestimonialInfo(String testimonialInfo) {
        this.testimonialInfo = testimonialInfo;
    }
}
