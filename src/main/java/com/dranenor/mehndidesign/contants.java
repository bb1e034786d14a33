/*
 * Holds six arrays of drawable ids, one per category, each listing six designs in display order.
 * They are instance fields, so a caller needs an instance to read them.
 */
package com.dranenor.mehndidesign;

/**
 * The drawable ids of the designs, a list per category.
 */
public class contants {

    /**
     * Entries are resource ids, not images; views load them through setImageResource, as the
     * adapters do.
     */
    public int[] front = {R.drawable.front1, R.drawable.front2, R.drawable.front3,
            R.drawable.front4, R.drawable.front5, R.drawable.front6};
    public int[] finger = {R.drawable.finger1, R.drawable.finger2, R.drawable.finger3,
            R.drawable.finger4, R.drawable.finger5, R.drawable.finger6};
    public int[] back = {R.drawable.back1, R.drawable.back2, R.drawable.back3,
            R.drawable.back4, R.drawable.back5, R.drawable.back6};
    public int[] wedding = {R.drawable.wedding1, R.drawable.wedding2, R.drawable.wedding3,
            R.drawable.wedding4, R.drawable.wedding5, R.drawable.wedding6};
    public int[] arm = {R.drawable.arm1, R.drawable.arm2, R.drawable.arm3,
            R.drawable.arm4, R.drawable.arm5, R.drawable.arm6};
    public int[] foot = {R.drawable.foot1, R.drawable.foot2, R.drawable.foot3,
            R.drawable.foot4, R.drawable.foot5, R.drawable.foot6};
}
