/*
 * Groups the codes of the sub-channels picked within one top channel under that channel's code.
 * getList returns the live list, so callers fill it by adding to it. It starts empty and is never
 * null.
 */
package com.garsario.mainapp.mine.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-channel codes the company picked under one top channel (name is the top channel's
 * code).
 */
public class ComPanyTypeCommit {
    private String name;
    private List<String> list = new ArrayList<>();

    public ComPanyTypeCommit(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getList() {
        return list;
    }
}
