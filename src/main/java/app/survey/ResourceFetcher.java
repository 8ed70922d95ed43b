/*
 * Contract for fetching resources by path (one file under a name, raw bytes, a list of paths or
 * everything) and for uploading bytes to a path to get back a Uri.
 */
package app.survey;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;

public interface ResourceFetcher {
    Result<Unit> fetchFile(String path, String name);

    Result<byte[]> fetchBytes(String path);

    Result<Unit> fetchList(List<String> list);

    Result<Unit> fetchAll();

    Result<Uri> uploadFile(String path, byte[] bytes);
}
