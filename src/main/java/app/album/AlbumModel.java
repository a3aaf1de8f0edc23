package app.album;

/**
 * The device media album as MediaDataHolder creates it; see album.AlbumModel.
 */
public class AlbumModel extends models.AlbumModel {
    public AlbumModel(String name, String coverPath) {
        super(name, coverPath);
    }
}
