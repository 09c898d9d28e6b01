/*
 * Holds one selectable company type. name is the text shown in the row, value is the code, and
 * select is the only field that can change, through setSelect. The adapters read isSelect at bind
 * time, so a change shows only after the adapter is notified.
 */
package com.garsario.mainapp.mine.bean;

/**
 * One company type to pick: its label, the code sent for it and whether it is picked.
 */
public class CompanyType {
    private String name;
    private String value;
    private boolean select;

    public CompanyType(String name, String value, boolean select) {
        this.name = name;
        this.value = value;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
