/*
 * Holds eighteen fixed resource id values as public int constants, with no methods or state. Each
 * is a compile-time constant, so Java copies its value into every class that reads it, and a
 * changed value reaches those classes only after they are recompiled.
 */
package app.theme.ids;

public final class ResourceIds {
    /**
     * The eighteen values are all distinct but do not rise with the field names; resourceId002 is
     * smaller than resourceId001, and resourceId018 is smaller than resourceId017.
     */
    public static final int resourceId001 = 2131821158;
    public static final int resourceId002 = 2131820867;
    public static final int resourceId003 = 2131820926;
    public static final int resourceId004 = 2131820927;
    public static final int resourceId005 = 2131820971;
    public static final int resourceId006 = 2131821149;
    public static final int resourceId007 = 2131821084;
    public static final int resourceId008 = 2131821151;
    public static final int resourceId009 = 2131821157;
    public static final int resourceId010 = 2131821159;
    public static final int resourceId011 = 2131821171;
    public static final int resourceId012 = 2131821180;
    public static final int resourceId013 = 2131821194;
    public static final int resourceId014 = 2131821198;
    public static final int resourceId015 = 2131821199;
    public static final int resourceId016 = 2131821200;
    public static final int resourceId017 = 2131821251;
    public static final int resourceId018 = 2131821207;
}
