package models;

/**
 * The device media album under the name the video album picker uses; see album.AlbumModel.
 */
public class AlbumModel extends gallery.AlbumModel {
    public AlbumModel(String name, String coverPath) {
        super(name, coverPath);
    }
}
