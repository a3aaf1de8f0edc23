package gallery;

/**
 * The device media album under the name the picker adapter uses; see album.AlbumModel.
 */
public class AlbumModel extends album.AlbumModel {
    public AlbumModel(String name, String coverPath) {
        super(name, coverPath);
    }
}
