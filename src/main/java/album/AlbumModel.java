package album;

/**
 * A device media album (a MediaStore bucket): its name and the uri of its newest item, used as
 * the cover.
 *
 * The same class is named from four packages (album, gallery, models, app.album). The others
 * extend this one in a chain ending in app.album.AlbumModel, the one that is created, so a cast to
 * any of the four names holds.
 */
public class AlbumModel {
    public String name;
    public String coverPath;

    public AlbumModel(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
