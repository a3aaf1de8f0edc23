package converter;

import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;

import java.io.File;

/** Turns vault rows into the models the viewers take. */
public final class ModelConverter {
    private ModelConverter() {
    }

    /** A hidden file that is a video, as the video player's "video_object". */
    public static VideoItem toVideoObject(HideFile hideFile) {
        File file = new File(hideFile.getNewPathUrl());
        return new VideoItem(hideFile.getId(), hideFile.getName(), hideFile.getNewPathUrl(),
                hideFile.getOldPathUrl(), hideFile.getMoveDate(), 3, hideFile.getBeyondGroupId(),
                "", "", "", "video/mp4", 0L, "", file.length(), false);
    }
}
