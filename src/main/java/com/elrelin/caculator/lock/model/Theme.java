package com.elrelin.caculator.lock.model;

/**
 * One lock-screen theme of the catalogue. Gson fills it from files/Theme/theme.json (see
 * ThemeManager.loadThemes); the entry made with the no-argument constructor is the built-in
 * default (id 0), which the lock screens draw with their own white look. Colours are strings for
 * Color.parseColor, sizes are in dp, and the image fields hold file paths once a theme's images
 * are known.
 */
public class Theme {
    private int id;
    private String name;
    private String imgPreview;
    private String strokeColorNumber = "#00000000";
    private float stroke_width;
    private String textColorNumber = "#FFFFFFFF";
    private float textSizeNumber;
    private String textColorMessage = "#FFFFFFFF";
    private String lineColorRight = "#FFFFFFFF";
    private float sizePointPattern;
    private String icPasswordDefault;
    private String icPasswordChecked;
    private boolean downloaded;
    private boolean selected;

    public Theme() {
    }

    public Theme(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Address of the remote preview image; the theme list prefers a downloaded preview file. */
    public String getImgPreview() {
        return imgPreview;
    }

    public void setImgPreview(String imgPreview) {
        this.imgPreview = imgPreview;
    }

    public String getStrokeColorNumber() {
        return strokeColorNumber;
    }

    public void setStrokeColorNumber(String strokeColorNumber) {
        this.strokeColorNumber = strokeColorNumber;
    }

    public float getStroke_width() {
        return stroke_width;
    }

    public void setStroke_width(float strokeWidth) {
        this.stroke_width = strokeWidth;
    }

    public String getTextColorNumber() {
        return textColorNumber;
    }

    public void setTextColorNumber(String textColorNumber) {
        this.textColorNumber = textColorNumber;
    }

    /** Text size of the keypad digits in sp; 0 keeps the layout's size. */
    public float getTextSizeNumber() {
        return textSizeNumber;
    }

    public void setTextSizeNumber(float textSizeNumber) {
        this.textSizeNumber = textSizeNumber;
    }

    public String getTextColorMessage() {
        return textColorMessage;
    }

    public void setTextColorMessage(String textColorMessage) {
        this.textColorMessage = textColorMessage;
    }

    /** Colour of the pattern line. */
    public String getLineColorRight() {
        return lineColorRight;
    }

    public void setLineColorRight(String lineColorRight) {
        this.lineColorRight = lineColorRight;
    }

    /** Diameter of a pattern point in dp; 0 keeps the default. */
    public float getSizePointPattern() {
        return sizePointPattern;
    }

    public void setSizePointPattern(float sizePointPattern) {
        this.sizePointPattern = sizePointPattern;
    }

    public String getIcPasswordDefault() {
        return icPasswordDefault;
    }

    public void setIcPasswordDefault(String icPasswordDefault) {
        this.icPasswordDefault = icPasswordDefault;
    }

    public String getIcPasswordChecked() {
        return icPasswordChecked;
    }

    public void setIcPasswordChecked(String icPasswordChecked) {
        this.icPasswordChecked = icPasswordChecked;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
