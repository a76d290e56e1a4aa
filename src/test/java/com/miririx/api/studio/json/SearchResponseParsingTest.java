/*
 * Parses a JSON:API-style search document through the app's Gson from StudioGson.create() into
 * ImageSearchResponse. Relationships in data items are resolved against the included array:
 * contributors, categories and similar images become full objects taken from included. The meta
 * block becomes pagination numbers. The second test shows what an item's relations become when the
 * document has no included array at all.
 */
package com.miririx.api.studio.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miririx.api.studio.enums.MediaTypeEnum;
import com.miririx.api.studio.models.Image;
import com.miririx.api.studio.models.response.ImageSearchResponse;
import java.util.List;
import org.junit.Test;

/**
 * A search result document of the studio API read through the app's Gson into its models.
 */
public class SearchResponseParsingTest {

    /**
     * A Java text block. The first item links to contributor c1, category 2, and similar images
     * 102 and 999, and only 999 has no entry in included.
     */
    private static final String SEARCH = """
            {
              "data": [
                {"id": "101", "type": "images",
                 "attributes": {"title": "Red kite over hills", "keywords": ["bird", "sky"], "aspect": 1.5,
                                "is_editorial": "false",
                                "displays": {"260nw": {"src": "http://127.0.0.1/cdn/101.jpg", "width": 260, "height": 173}}},
                 "relationships": {
                   "contributor": {"data": {"type": "contributors", "id": "c1"}},
                   "categories": {"data": [{"type": "categories", "id": "2"}]},
                   "visually-similar": {"data": [{"type": "images", "id": "102"}, {"type": "images", "id": "999"}]}}},
                {"id": "102", "type": "images", "attributes": {"title": "Kite at dusk"}}
              ],
              "included": [
                {"id": "c1", "type": "contributors", "attributes": {"public_information": {"display_name": "Ana"}}},
                {"id": "2", "type": "categories", "attributes": {"name": "Animals/Wildlife"}},
                {"id": "102", "type": "images", "attributes": {"title": "Kite at dusk"}}
              ],
              "meta": {"pagination": {"page_number": 2, "page_size": 2, "total_pages": 4, "total_records": 7}}
            }
            """;

    @Test
    public void searchDocumentBecomesImagesWithTheirIncludedRelationsAndPagination() {
        // A fresh Gson from StudioGson.create() is used, so this test exercises the app's own
        // adapters and not a plain Gson.
        ImageSearchResponse response = StudioGson.create().fromJson(SEARCH, ImageSearchResponse.class);

        List<Image> images = response.getItems();
        assertEquals(2, images.size());
        Image first = images.get(0);
        assertEquals("101", first.getId());
        assertEquals(MediaTypeEnum.IMAGE, first.getType());
        assertEquals("Red kite over hills", first.getTitle());
        assertEquals(List.of("bird", "sky"), first.getKeywords());
        // The display key 260nw is read through getThumb260, and its width comes from the
        // display's own object.
        assertEquals(260, first.getDisplays().getThumb260().getWidth());
        assertEquals("Ana", first.getContributor().getPublicInformation().getDisplayName());
        // The contributor object keeps the id from the relationship and takes its display name
        // from the included entry.
        assertEquals("c1", first.getContributor().getId());
        assertEquals("Animals/Wildlife", first.getCategories().get(0).getName());
        // Only the similar image the document includes is kept.
        assertEquals(1, first.getVisuallySimilar().size());
        assertEquals("Kite at dusk", first.getVisuallySimilar().get(0).getTitle());
        assertEquals("102", images.get(1).getId());
        // The second item has no relationships, yet its categories come back as an empty list and
        // not null.
        assertTrue(images.get(1).getCategories().isEmpty());

        // The getter returns a boxed Integer, so the expected value is boxed too, to make the
        // comparison go through Object equality.
        assertEquals(Integer.valueOf(2), response.getMeta().getPagination().getPageNumber());
        assertEquals(Integer.valueOf(7), response.getMeta().getPagination().getTotalRecords());
    }

    @Test
    public void documentWithoutIncludedKeepsTheRawItems() {
        // The item points at contributor c9, but the document has no included section to resolve
        // it.
        String json = "{\"data\": [{\"id\": \"5\", \"type\": \"images\", \"attributes\": {\"title\": \"Alone\"},"
                + " \"relationships\": {\"contributor\": {\"data\": {\"type\": \"contributors\", \"id\": \"c9\"}}}}]}";

        List<Image> images = StudioGson.create().fromJson(json, ImageSearchResponse.class).getItems();

        assertEquals("5", images.get(0).getId());
        assertEquals("Alone", images.get(0).getTitle());
        // With nothing in included to match, the contributor stays null even though the
        // relationship is present.
        assertNull(images.get(0).getContributor());
        // An item with no similar-images relationship has null here, unlike the empty categories
        // list in the first test.
        assertNull(images.get(0).getVisuallySimilar());
    }
}
