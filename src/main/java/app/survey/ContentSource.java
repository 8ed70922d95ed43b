/*
 * Contract for loading content all at once, by id, singly or as a list, each reporting a Result of
 * Unit.
 */
package app.survey;

import java.util.List;

import kotlin.Unit;

public interface ContentSource {
    Result<Unit> loadAll();

    Result<Unit> loadById(String id);

    Result<Unit> loadItem(Asset asset);

    Result<Unit> loadItems(List<Asset> list);
}
