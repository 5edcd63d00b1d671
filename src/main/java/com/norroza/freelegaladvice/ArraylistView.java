package com.norroza.freelegaladvice;

/**
 * One entry of the category strip: a name and a drawable id.
 */
public class ArraylistView {
    private String name;
    /**
     * A drawable resource id, which CustomRecyclerAdap passes to setImageResource.
     */
    private Integer image;

    public ArraylistView(String name, Integer image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Integer getImage() {
        return image;
    }
}
