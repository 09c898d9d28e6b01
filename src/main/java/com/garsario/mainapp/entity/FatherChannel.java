package com.garsario.mainapp.entity;

/**
 * One top or bottom channel of the menu reply, read through AllMenu: the same keys as an UpMenu
 * channel.
 */
public class FatherChannel extends UpMenu.DataBean.TopMenuBean {
}
