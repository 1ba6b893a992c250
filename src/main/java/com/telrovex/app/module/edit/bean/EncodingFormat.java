package com.telrovex.app.module.edit.bean;

/**
 * One entry of a picker list: tag is the value the code keeps (an index or a code type), name
 * the text shown.
 */
public class EncodingFormat {

    /**
     * There are no setters; an entry keeps its tag and name for its whole life.
     */
    private int tag;
    private String name;

    public EncodingFormat(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
