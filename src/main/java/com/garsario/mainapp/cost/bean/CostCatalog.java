/*
 * Holds one catalogue group: a title, a second label, a checked flag and a list of names; only
 * check can change after construction.
 */
package com.garsario.mainapp.cost.bean;

import java.util.List;

/**
 * One family of the cost catalogue: its tab title, its heading, whether its tab is picked and the
 * names of its calculators.
 */
public class CostCatalog {
    private String title;
    private String tv_name;
    private boolean check;
    private List<String> names;

    public CostCatalog(String title, String tv_name, boolean check, List<String> names) {
        this.title = title;
        this.tv_name = tv_name;
        this.check = check;
        this.names = names;
    }

    public String getTitle() {
        return title;
    }

    public String getTv_name() {
        return tv_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Returns the stored list itself, so edits made through it change this group.
     */
    public List<String> getNames() {
        return names;
    }
}
