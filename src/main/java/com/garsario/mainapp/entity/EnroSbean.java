/*
 * Holds one pick-list option whose selection mark is a public field, so writing the field directly
 * and calling setSelect change the same value.
 */
package com.garsario.mainapp.entity;

/**
 * One option of a pick list (enterprise type, province): its name and whether it is picked.
 * Callers read the mark both as the field and through isSelect().
 */
public class EnroSbean {
    public boolean isSelect;
    private String name;

    public EnroSbean(boolean isSelect, String name) {
        this.isSelect = isSelect;
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }
}
