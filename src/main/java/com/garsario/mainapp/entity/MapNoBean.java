/*
 * The caller builds one of these per option. name and type are fixed at construction, and only the
 * picked flag changes, through setSelect.
 */
package com.garsario.mainapp.entity;

/**
 * One company type of the map filter: the code sent to the search (name), its label (type) and
 * whether it is picked.
 */
public class MapNoBean {
    private boolean select;
    private String name;
    private String type;

    /**
     * The order is name and then type, so swapping the arguments would put the label where the
     * code belongs.
     */
    public MapNoBean(boolean select, String name, String type) {
        this.select = select;
        this.name = name;
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
