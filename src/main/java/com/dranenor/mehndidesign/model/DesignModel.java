package com.dranenor.mehndidesign.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a design list: a drawable id and its type, where "ads" marks an ad slot.
 */
public class DesignModel {

    private int design;
    private String type;

    public DesignModel(int design, String type) {
        this.design = design;
        this.type = type;
    }

    public int getDesign() {
        return design;
    }

    public String getType() {
        return type;
    }

    /** The stored favourites as a list, for the adapters that show them. */
    public static List<DesignModel> favourites(int[] ids) {
        List<DesignModel> list = new ArrayList<>();
        for (int id : ids)
            list.add(new DesignModel(id, "favourite"));
        return list;
    }
}
