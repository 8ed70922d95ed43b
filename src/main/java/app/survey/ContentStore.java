/*
 * Contract for content storage that returns an asset's bytes, loads content in bulk, by id or by
 * list, and uploads bytes to get back a Uri.
 */
package app.survey;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;

public interface ContentStore {
    Result<byte[]> loadContent(Asset asset);

    Result<Unit> loadAll();

    Result<Unit> loadById(String id);

    Result<Unit> loadItems(List<Asset> list);

    Result<Uri> uploadItem(Asset asset, byte[] bytes);
}
