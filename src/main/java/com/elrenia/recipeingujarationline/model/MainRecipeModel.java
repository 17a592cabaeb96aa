package com.elrenia.recipeingujarationline.model;

import java.io.Serializable;

/**
 * One row of tbl_recipes: its number, which selects the sub-recipes, its name and its image name.
 */
public class MainRecipeModel implements Serializable {

    String no;
    String name;
    String image;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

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
        this.image = image;
    }
}
