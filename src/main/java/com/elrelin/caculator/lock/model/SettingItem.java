package com.elrelin.caculator.lock.model;

/**
 * One row of a settings list: an icon (-1 for none), a title and the detail shown while the
 * setting is on or off. Type 0 is an on/off row, type 2 a row that opens a choice.
 */
public class SettingItem {
    public static final int TYPE_SWITCH = 0;
    public static final int TYPE_CHOICE = 2;

    private final int id;
    private final int iconRes;
    private final int titleRes;
    private final int detailOnRes;
    private final int detailOffRes;
    private final int type;

    public SettingItem(int id, int iconRes, int titleRes, int detailOnRes, int detailOffRes, int type) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.detailOnRes = detailOnRes;
        this.detailOffRes = detailOffRes;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDetailOnRes() {
        return detailOnRes;
    }

    public int getDetailOffRes() {
        return detailOffRes;
    }

    public int getType() {
        return type;
    }
}
