package com.elrelin.caculator.lock.model;

import java.util.List;

/**
 * A source of device media: every item, the albums (buckets or folders), and the items of one album.
 */
public interface AbstructProvider {
    List getList();

    List getAlbum();

    List getListByAlbum(String albumName);
}
