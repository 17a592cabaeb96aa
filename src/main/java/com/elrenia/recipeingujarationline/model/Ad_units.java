package com.elrenia.recipeingujarationline.model;

/**
 * Element type of the ad unit lists that the screens declare; nothing fills them yet.
 */
public class Ad_units {
}
