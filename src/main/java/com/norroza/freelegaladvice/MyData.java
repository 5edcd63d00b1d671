package com.norroza.freelegaladvice;

/**
 * Names and pictures for the category strip on the client home (Navigation).
 */
public class MyData {
    /**
     * Parallel arrays: name i pairs with drawable i, so both must have the same length.
     */
    public static String[] nameArray = {"Family Law", "Criminal Law", "Property Law", "Consumer Law", "Labour Law", "Cyber Law"};
    public static Integer[] drawableArray = {R.drawable.category_family, R.drawable.category_criminal, R.drawable.category_property,
            R.drawable.category_consumer, R.drawable.category_labour, R.drawable.category_cyber};
}
