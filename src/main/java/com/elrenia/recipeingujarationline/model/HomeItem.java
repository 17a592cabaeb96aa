/*
 * Holds a name given at construction plus a registration id, url, IMEI and image location, which
 * start null and change only through their setters.
 */
package com.elrenia.recipeingujarationline.model;

public class HomeItem {

    String Regid;
    String url;
    String IMEI;
    String image_location;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getImage_location() {
        return image_location;
    }

    public void setImage_location(String image_location) {
        this.image_location = image_location;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRegid() {
        return Regid;
    }

    public void setRegid(String regid) {
        Regid = regid;
    }

    private String name;

    /**
     * This is the only constructor, so every instance is created with a name, which may still be
     * null.
     */
    public HomeItem(String name) {

        this.name = name;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the name appears in the text; the other four fields are left out.
     */
    @Override
    public String toString() {
        return "HomeItem{" +
                "name='" + name + '\'' +
                '}';
    }
}
