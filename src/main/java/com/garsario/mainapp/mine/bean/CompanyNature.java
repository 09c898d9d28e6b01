/*
 * Reuses CompanyType's fields and accessors unchanged, so nature choices get a type of their own
 * for MineCompanyEditNatureAdapter.
 */
package com.garsario.mainapp.mine.bean;

/**
 * One company nature (ownership) to pick: a label, a code and a mark, like CompanyType.
 */
public class CompanyNature extends CompanyType {

    public CompanyNature(String name, String value, boolean select) {
        super(name, value, select);
    }
}
