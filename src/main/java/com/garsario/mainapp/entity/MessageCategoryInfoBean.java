/*
 * Holds one message category as two strings, the code in the field spelled CategotyCode and the
 * name in CategoryName, both null until set.
 */
package com.garsario.mainapp.entity;

/**
 * @describe：消息实体bean
 */

public class MessageCategoryInfoBean {
    public String getCategotyCode() {
        return CategotyCode;
    }

    private String CategotyCode;

    public void setCategotyCode(String categotyCode) {
        CategotyCode = categotyCode;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    private String CategoryName;

}
