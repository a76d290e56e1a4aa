/*
 * Converts an API image search result into the UI model. It maps the media list through
 * ImageMapper.convertList and the nested pagination through PaginationMapper, and a null input
 * returns null.
 */
package app.core;

import com.miririx.api.studio.models.Image;
import com.miririx.api.studio.models.ImagePagination;
import com.miririx.api.studio.models.PaginationMeta;
import com.miririx.ui.models.ImageSearchResults;

public final class ImageSearchResultsMapper {
    
    public static final ImageSearchResultsMapper INSTANCE = new ImageSearchResultsMapper();

    public static final ImageSearchResults toImageSearchResults(com.miririx.api.studio.models.ImageSearchResults results) {
        if (results == null) {
            return null;
        }
        PaginationMeta pagination;
        // When the pagination meta is null, PaginationMapper.map still runs and receives null.
        return new ImageSearchResults(
                (java.util.List) ImageMapper.convertList(results.getMedia(), Image.class),
                PaginationMapper.map((pagination = results.getPagination()) != null ? (ImagePagination) pagination.getPagination() : null));
    }

}
