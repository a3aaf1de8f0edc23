package com.elrelin.caculator.lock.model;

/**
 * One disguise icon the user can give the app: its square and round drawables, and the
 * launcher alias that shows it.
 */
public class ItemIcon {
    private int iconSquare;
    private int iconCircle;
    private String aliasName;
    private boolean select;

    public ItemIcon() {
    }

    public ItemIcon(int iconSquare, int iconCircle, String aliasName) {
        this.iconSquare = iconSquare;
        this.iconCircle = iconCircle;
        this.aliasName = aliasName;
    }

    public ItemIcon(int iconSquare, int iconCircle, String aliasName, boolean select) {
        this(iconSquare, iconCircle, aliasName);
        this.select = select;
    }

    public int getIconSquare() {
        return iconSquare;
    }

    public void setIconSquare(int iconSquare) {
        this.iconSquare = iconSquare;
    }

    public int getIconCircle() {
        return iconCircle;
    }

    public void setIconCircle(int iconCircle) {
        this.iconCircle = iconCircle;
    }

    /** Class name of the launcher activity-alias that carries this icon. */
    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
