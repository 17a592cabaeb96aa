/*
 * A plain holder with a getter and a setter for each of five string fields, all null until set. It
 * implements Serializable so that whole lists of these can travel as Intent extras, which is how
 * the grid screen hands its dishes to the detail screen.
 */
package com.elrenia.recipeingujarationline.model;

import java.io.Serializable;

/**
 * One recipe of tbl_sub_categories or of the favorites table: its number, name, method, content
 * and image name.
 */
public class SubCategoriesModel implements Serializable {

    /**
     * The number of the main recipe the dish belongs to, not a key of its own. DatabaseTest
     * expects two dishes that both carry number 2.
     */
    String no;
    String recipeName;
    String method;
    String content;
    String image;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
